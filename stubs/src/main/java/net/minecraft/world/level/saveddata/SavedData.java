// Stand-in for Minecraft's SavedData: world data written back when changed.
package net.minecraft.world.level.saveddata;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
		dirty = true;
	}

	public void save(Path file) throws IOException {
		if (dirty) {
			Files.createDirectories(file.getParent());
			// This stub uses Java serialization; Minecraft writes compressed NBT with the tag
			// under a data key.
			try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
				out.writeObject(m_7176_(new CompoundTag()));
			}
			dirty = false;
		}
	}
}
