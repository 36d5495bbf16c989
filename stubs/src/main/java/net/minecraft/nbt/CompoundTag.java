// Stand-in for Minecraft's CompoundTag: named values; a missing or other-typed one reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public void m_128350_(String key, float value) {
		values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public void m_128362_(String key, UUID value) {
		values.put(key, value);
	}

	public void m_128365_(String key, Tag value) {
		values.put(key, value);
	}

	/**
	 * Only a value stored as exactly this type reads back, here and in the float getter; the
	 * game's tag converts any stored number.
	 */
	public double m_128459_(String key) {
		return values.get(key) instanceof Double value ? value : 0;
	}

	public float m_128457_(String key) {
		return values.get(key) instanceof Float value ? value : 0;
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public UUID m_128342_(String key) {
		return (UUID) values.get(key);
	}

	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	// Every list here holds compounds (type 10), the only type asked for.
	public ListTag m_128437_(String key, int type) {
		return values.get(key) instanceof ListTag value ? value : new ListTag();
	}
}
