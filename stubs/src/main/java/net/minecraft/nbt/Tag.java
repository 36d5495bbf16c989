// Stand-in for Minecraft's NBT Tag: any value that saved data holds.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
