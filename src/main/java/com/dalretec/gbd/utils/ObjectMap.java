package com.dalretec.gbd.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A map from key to value. keys() is a copy taken when it is called, so entries may be removed
 * while it is walked.
 */
public class ObjectMap<K, V> {
	/**
	 * Keeps insertion order, so keys() lists keys in the order they were first put.
	 */
	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

	public V put(K key, V value) {
		return map.put(key, value);
	}

	public V get(K key) {
		return map.get(key);
	}

	public V remove(K key) {
		return map.remove(key);
	}

	public void clear() {
		map.clear();
	}

	public Iterable<K> keys() {
		return new ArrayList<K>(map.keySet());
	}
}
