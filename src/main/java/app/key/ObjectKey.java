/*
 * Wraps any non-null object as a Glide cache Key. Equality and hashing go to the wrapped value,
 * and its text feeds the disk-cache digest, so two keys around equal values hit the same memory
 * and disk entries.
 */
package app.key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
   public final Object value;

   public ObjectKey(Object object) {
      Preconditions.checkNotNull(object, "Argument must not be null");
      this.value = object;
   }

   /**
    * Equal only when the other object is also an ObjectKey and the two values are equal; the
    * constructor refuses null, so value needs no null check here.
    */
   public boolean equals(Object other) {
      if (other instanceof ObjectKey) {
         ObjectKey that = (ObjectKey)other;
         return this.value.equals(that.value);
      } else {
         return false;
      }
   }

   /**
    * Hashes the same value that equals compares, which keeps the equals/hashCode contract.
    */
   public int hashCode() {
      return this.value.hashCode();
   }

   public String toString() {
      return "ObjectKey{object=" + this.value + "}";
   }

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// The digest is built from toString(), so equal keys need equal text; CHARSET comes from
		// Key.
		messageDigest.update(value.toString().getBytes(CHARSET));
	}
}
