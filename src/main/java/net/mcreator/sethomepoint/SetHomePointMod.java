package net.mcreator.sethomepoint;

import net.minecraftforge.fml.common.Mod;

// The mod's start: Forge constructs this class, then registers the mod's event subscribers.
@Mod("sethomepoint")
public class SetHomePointMod {
}
