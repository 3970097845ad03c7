package com.dalretec.gbd.utils;

/**
 * A growable ordered list; size is the number of items.
 */
public class Array<T> {
	public int size;
	private Object[] items;

	public Array() {
		this(16);
	}

	public Array(int capacity) {
		// At least 1, so the doubling in add always grows the array.
		items = new Object[Math.max(capacity, 1)];
	}

	public void add(T value) {
		if (size == items.length) {
			// Doubles when full, for example from 16 to 32.
			items = java.util.Arrays.copyOf(items, size * 2);
		}
		items[size++] = value;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		// A negative index still fails, with the array's own exception.
		if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
		return (T) items[index];
	}

	public void clear() {
		// Drops the references so the removed items can be collected.
		java.util.Arrays.fill(items, 0, size, null);
		size = 0;
	}

	/** Removes the item at index; the items after it move down by one. */
	public T removeIndex(int index) {
		T value = get(index);
		// Moves size - index - 1 items. For example, removing index 1 of 5 moves 3.
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		items[--size] = null;
		return value;
	}
}
