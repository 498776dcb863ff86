/*
 * Immutable list over the first length slots of an array, starting at slot 0. internalArray
 * returns the array itself, not a copy, with offset 0 and internalLength equal to the size.
 */
package app.codec;

public final class PackedArrayList<E> extends ImmutableListBase<E> {
   /**
    * Shared empty instance backed by a zero-length array.
    */
   public static final PackedArrayList<Object> EMPTY = new PackedArrayList<>(new Object[0], 0);
   public final transient int length;
   public final transient Object[] elements;

   public PackedArrayList(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      // The target needs room for length slots from index 0, and the return value is the number of
      // elements copied.
      System.arraycopy(this.elements, 0, target, 0, this.length);
      return this.length;
   }

   @Override
   public final E get(int index) {
      IndexChecker.checkIndex(index, this.length);
      E element = (E)this.elements[index];
      // Throws NullPointerException if a null sits in the array, so get never returns null.
      element.getClass();
      return element;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalLength() {
      return this.length;
   }

   @Override
   public final int internalOffset() {
      return 0;
   }
}
