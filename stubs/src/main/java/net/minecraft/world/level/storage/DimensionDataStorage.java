// Stand-in for Minecraft's DimensionDataStorage: the saved data of a level, in <dir>/<name>.dat.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path dir;

	public DimensionDataStorage(Path dir) {
		this.dir = dir;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			Path file = dir.resolve(n + ".dat");
			if (!Files.exists(file)) {
				return create.get();
			}
			try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
				return load.apply((CompoundTag) in.readObject());
			} catch (IOException | ClassNotFoundException e) {
				// This stub throws on a read failure, while Minecraft logs it and falls back to
				// the supplier.
				throw new IllegalStateException("Cannot read " + file, e);
			}
		});
	}

	public void save() throws IOException {
		for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
			entry.getValue().save(dir.resolve(entry.getKey() + ".dat"));
		}
	}
}
