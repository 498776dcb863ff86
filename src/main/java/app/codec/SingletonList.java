/*
 * One-element list that reads its element from an array at a given offset, stepping 2 slots per
 * position.
 */
package app.codec;

public final class SingletonList<E> extends ImmutableListBase<E> {
   public final transient Object[] elements;
   public final transient int size;
   public final transient int offset;

   public SingletonList(Object[] elements, int offset) {
      this.size = 1;
      this.elements = elements;
      this.offset = offset;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final E get(int index) {
      IndexChecker.checkIndex(index, this.size);
      // The only valid index is 0, so this reads elements[offset]; for example, offset 1 reads
      // slot 1.
      E element = (E)this.elements[index * 2 + this.offset];
      element.getClass();
      return element;
   }
}
