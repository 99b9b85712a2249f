package owg.lgm.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.NoSuchElementException;

import owg.util.primitivelists.IntList;

/**An array-backed list with permanent indices.
 * Once an element is added to this list, it keeps the same index until it is removed.
 * Calling {@link #removeIndex(int)} will remove that exact element and not move the elements after the removed index.
 * New {@link #add(Object) added} elements reuse the most recently freed slot, if any, or else are appended at the end.
 * 
 * <br><br>This is not a {@code java.util.List} implementation.
 * Elements are added and removed with {@link #add(Object)}, {@link #set(int, Object)},
 * {@link #remove(Object)} and {@link #removeIndex(int)}.
 * 
 * <br><br>Also note that this class does <i>not</i> check if object being added to this list are already added.
 * If you call <code>fil.add(.)</code> twice, then that object will appear twice in the list connected to two different indices.
 * 
 * @param <E> the type of elements that are contained in this list.*/
@SuppressWarnings("unchecked")
public class FixedIndexList<E> {
	/**Default value for the initial capacity.*/
	public static final int DEFAULT_INITIAL_CAPACITY = 16;
	
	/**Since <code>FixedIndexList</code> is backed with an <code>Object</code> array,
	 * this is the number of elements that can be stored in that array for further use without reallocation.*/
	private int capacity;
	/**The total number of slots in use in this list, including the empty slots left by removed elements.*/
	private int size;
	/**The list of deleted indices in this list, which are reused by {@link #add(Object)}.*/
	private IntList deletedIndices = new IntList(64);
	/**The array backing the elements in this list.*/
	private Object[] allInstances;
	
	
	/**Constructs an empty list with a default initial capacity of {@value #DEFAULT_INITIAL_CAPACITY}.*/
	public FixedIndexList() {
		this(DEFAULT_INITIAL_CAPACITY);
	}
	/**Construct an empty list with the given initial capacity.*/
	public FixedIndexList(int initialCapacity) {
		this.capacity = initialCapacity;
		allInstances = new Object[capacity];
		size = 0;
	}
	/**
	 * Constructs a {@code FixedIndexList} containing all elements from the given collection.
	 * The list is initialized with indices based on the iteration order of the collection.
	 * 
	 * <p><b>Requirements:</b></p>
	 * <ul>
	 *   <li>The given collection must not contain {@code null} values.</li>
	 * </ul>
	 * 
	 * <p>
	 * The created list is a <em>shallow copy</em>: later changes to the list and to the
	 * source collection do not affect each other, but the element objects are shared.
	 * 
	 * @param initialElements the collection of elements to be added to this list.
	 *        Must not contain {@code null} elements.
	 */
	public FixedIndexList(Collection<? extends E> initialElements) {
		// The array is exactly full, so the first add grows it. The null check is an assert and
		// runs only when assertions are enabled.
		this.capacity = initialElements.size();
		this.allInstances = initialElements.toArray();
		for(int i = 0; i < initialElements.size(); i ++)
			assert this.allInstances[i] != null;
		size = initialElements.size();
	}
	
	/**Sets an element at an empty index.
	 * If the given index is larger than our backed array capacity,
	 * then we ensure that the backed array can keep at least {@code (index + 1) * 2} elements.
	 * 
	 * @throws IllegalStateException if an element is already present at the given index.*/
	public void set(int index, E element) {
		// Below size the slot may be a freed hole. Its entry must also leave deletedIndices, or a
		// later add would hand out an occupied index.
		if(index < this.size) {
			if(this.allInstances[index] != null)
				throw new IllegalStateException("The list already has an element ("+this.allInstances[index]+") at index: "+index);
			for(int i = 0; i < this.deletedIndices.length; i ++)
				if(this.deletedIndices.data[i] == index) {
					//Remove by moving the last deleted index into this slot
					this.deletedIndices.data[i] = this.deletedIndices.data[this.deletedIndices.length - 1];
					this.deletedIndices.length --;
					break;
				}
		} else {
			// Setting index 20 with capacity 16 grows the array to 42.
			if(index >= this.capacity)
				this.ensureCapacity(2 * (index + 1));
			// Slots between the old size and index stay null but are not recorded as deleted, so
			// add never reuses them; only set can fill them.
			this.size = index + 1;
		}
		
		this.allInstances[index] = element;
	}
	
	/**Adds an element to this list, reusing the most recently freed index if there is one.
	 * @return the index of the added element.*/
	public int add(E element) {
		assert element != null;
		final int index;
		if(this.deletedIndices.length == 0) { //No empty slots left
			// Growth example: size 16 at capacity 16 grows to 33. A list built with capacity 0
			// grows to 1.
			if(this.size >= this.capacity)
				this.ensureCapacity(1 + this.size * 2);
			assert this.size < this.capacity;
			index = this.size ++;  //Use a new slot at end of array 
		} else {
			// Freed indices are reused last in, first out.
			index = this.deletedIndices.data[this.deletedIndices.length-1]; //Get the last known deleted index
			this.deletedIndices.length --; //Clear it
		}
		this.allInstances[index] = element;
		return index;
	}
	/**Remove the first occurrence of the given element if it exists in this list.
	 * @return index of the removed element from the backed array, if any. Or else {@code -1} on failure.*/
	public int remove(E element) {
		for(int i = 0; i < this.size; i ++)
			if(this.allInstances[i] == element) {
				this.removeIndex(i);
				return i;
			}
		return -1;
	}
	
	public boolean containsIndex(int index) {
		return index >= 0 && index < this.size && this.allInstances[index] != null;
	}
	
	/**Gets the element at index {@code index}.
	 * @throws NoSuchElementException if there is no element at that index.*/
	public E get(int index) {
		// An index between size and capacity reads null and throws NoSuchElementException.
		// Negative indices or indices at or past capacity throw ArrayIndexOutOfBoundsException
		// instead.
		final E tmp = (E) this.allInstances[index];
		if(tmp == null)
			throw new NoSuchElementException("No element at index: "+index);
		return (E) this.allInstances[index];
	}
	
	/**Removes and returns the element at index {@code index}.
	 * @throws NoSuchElementException if there is no element to return at that index.*/
	public E removeIndex(int index) {
		final E tmp = (E) this.allInstances[index];
		if(tmp == null)
			throw new NoSuchElementException("No element at index: "+index);
		// size is not reduced, so the freed slot stays counted until it is reused.
		this.deletedIndices.add(index);
		this.allInstances[index] = null;
		return tmp;
	}
	
	/**Returns {@code true} if this list contains the very same object as {@code element}.*/
	public boolean contains(E element) {
		for(int i = 0; i < this.size; i ++)
			if(this.allInstances[i] == element)
				return true;
		return false;
	}
	
	/**Grows the backed array to hold at least {@code minimum} elements.
	 * Growing this array doesn't increase its size.*/
	protected void ensureCapacity(int minimum) {
		if(this.capacity < minimum) {
			this.allInstances = Arrays.copyOf(this.allInstances, minimum);
			this.capacity = minimum;
		}
	}
	
	/**Gets the size of this list. Note that this includes the empty slots left by removed elements.*/
	public int size() {
		return this.size;
	}
	
	/**Removes all elements and forgets all freed indices, keeping the backed array.*/
	public void clear() {
		// Capacity is kept, and the whole array is nulled, including slots past size.
		Arrays.fill(this.allInstances, null);
		this.deletedIndices.length = 0;
		this.size = 0;
	}
	
	/**Gets a *String* representation of the backed array of this list.*/
	@Override
	public String toString() {
		return Arrays.toString(this.allInstances);
	}
}
