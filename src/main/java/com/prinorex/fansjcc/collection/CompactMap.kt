package com.prinorex.fansjcc.collection

import java.util.ConcurrentModificationException

/**
 * Array-backed map: key hash codes are kept sorted in [hashes], and keys and values are
 * stored interleaved in [array].
 */
class CompactMap<K, V>(capacity: Int = 0) {
  /**
   * hashes[i] belongs to the key at array[2i] and its value at array[2i + 1]; the first size
   * hashes stay sorted ascending.
   */
  @JvmField
  var hashes: IntArray

  @JvmField
  var array: Array<Any?>

  @JvmField
  var size: Int


  init {
    if (capacity == 0) {
      this.hashes = ArrayHelpers.EMPTY_INTS
      this.array = ArrayHelpers.EMPTY_OBJECTS
    } else {
      this.hashes = IntArray(capacity)
      // For example, a capacity of 3 gives 3 hash slots and 6 array slots.
      this.array = arrayOfNulls<Any>(capacity shl 1) // Multiply by 2 for key/value pairs
    }
    this.size = 0
  }


  fun containsKey(key: K): Boolean {
    return indexOfKey(key) >= 0
  }

  operator fun get(key: K): V? {
    return indexOfKey(key).let {
      if (it >= 0) this.array[(it shl 1) + 1] as V? else null
    }
  }

  /**
   * Keys sharing a hash sit next to each other, so the search scans both ways from the
   * binary-search hit.
   */
  fun indexOf(key: Any?, hash: Int): Int {
    var N = size
    if (N == 0) {
      // An empty map returns -1, which is insertion point 0.
      return -1
    }

    var index: Int = ArrayHelpers.binarySearch(hashes, N, hash)

    // If the hash code wasn't found, then we have no entry for this key.
    if (index < 0) {
      return index
    }

    // If the key at the returned index matches, that's what we want.
    if (key == array[index shl 1]) {
      return index
    }

    // Search for a matching key after the index.
    var end = index + 1
    while (end < N && hashes[end] == hash) {
      if (key == array[end shl 1]) {
        return end
      }
      end++
    }

    // Search for a matching key before the index.
    var i = index - 1
    while (i >= 0 && hashes[i] == hash) {
      if (key == array[i shl 1]) {
        return i
      }
      i--
    }

    // Key not found -- return negative value indicating where a
    // new entry for this key should go.  We use the end of the
    // hash chain to reduce the number of array entries that will
    // need to be copied when inserting.
    return end.inv()
  }

  fun indexOfKey(key: Any?): Int {
    return if (key == null) indexOfNull() else indexOf(key, key.hashCode())
  }

  /**
   * A null key is stored with hash 0, matching put.
   */
  fun indexOfNull(): Int {
    var N = size
    if (N == 0) {
      return -1
    }

    // Non-null keys whose hashCode is 0 share this run, and only a null key slot matches.
    var index: Int = ArrayHelpers.binarySearch(hashes, N, 0)

    // If the hash code wasn't found, then we have no entry for this key.
    if (index < 0) {
      return index
    }

    // If the key at the returned index matches, that's what we want.
    if (null == array[index shl 1]) {
      return index
    }

    // Search for a matching key after the index.
    var end = index + 1
    while (end < N && hashes[end] == 0) {
      if (null == array[end shl 1]) {
        return end
      }
      end++
    }

    // Search for a matching key before the index.
    var i = index - 1
    while (i >= 0 && hashes[i] == 0) {
      if (null == array[i shl 1]) {
        return i
      }
      i--
    }

    return end.inv()
  }

  fun isEmpty(): Boolean {
    return size <= 0
  }

  /**
   * index is expected in 0 until size.
   */
  fun keyAt(index: Int): K {
    return array[index shl 1] as K
  }

  fun valueAt(index: Int): V {
    return array[(index shl 1) + 1] as V
  }


  /**
   * A null value matches only if the other map holds the key mapped to null; NullPointerException
   * or ClassCastException from its lookups yields false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    try {
      if (other is CompactMap<*, *>) {
        val otherS = other as CompactMap<Any?, Any?>
        if (size != otherS.size) {
          return false
        }
        for (i in 0..<size) {
          val key = keyAt(i)
          val mine = valueAt(i)
          val theirs = otherS[key]
          if (mine == null) {
            if (theirs != null || !otherS.containsKey(key)) {
              return false
            }
          } else if (mine != theirs) {
            return false
          }
        }
        return true
      } else if (other is Map<*, *>) {
        val otherS = other as Map<Any?, Any?>
        if (size != otherS.size) {
          return false
        }
        for (i in 0..<size) {
          val key = keyAt(i)
          val mine = valueAt(i)
          val theirs = otherS[key]
          if (mine == null) {
            if (theirs != null || !otherS.containsKey(key)) {
              return false
            }
          } else if (mine != theirs) {
            return false
          }
        }
        return true
      }
    } catch (ignored: NullPointerException) {
    } catch (ignored: ClassCastException) {
    }
    return false
  }

  fun put(key: K, value: V): V? {
    val oldSize = size
    val index: Int
    var hash: Int
    if (key == null) {
      hash = 0
      index = indexOfNull()
    } else {
      hash = key.hashCode()
      index = indexOf(key, hash)
    }
    if (index >= 0) {
      // For an existing key only the value slot is replaced, and the old value is returned.
      val valueIndex = (index shl 1) + 1
      val old = array[valueIndex]
      array[valueIndex] = value
      return old as V?
    }

    val insertIndex = index.inv()
    if (oldSize >= hashes.size) {
      // Growth goes below 4 to 4, 4 to 7 to 8, and otherwise 1.5 times, for example 8 to 12.
      val n = if (oldSize >= 8) {
        (oldSize + (oldSize shr 1))
      } else if (oldSize >= 4) {
        8
      } else {
        4
      }

      hashes = hashes.copyOf(n)
      array = array.copyOf(n shl 1)
      // If size changed during put, ConcurrentModificationException is thrown.
      if (oldSize != size) {
        throw ConcurrentModificationException()
      }
    }

    if (insertIndex < oldSize) {
      // Entries from insertIndex onward shift right by one pair to open the slot.
      hashes.copyInto(this.hashes, insertIndex + 1, insertIndex, oldSize)
      this.array.copyInto(this.array, (insertIndex + 1) shl 1, insertIndex shl 1, size shl 1)
    }

    if (oldSize == size && insertIndex < this.hashes.size) {
      this.hashes[insertIndex] = hash
      this.array[insertIndex shl 1] = key
      this.array[(insertIndex shl 1) + 1] = value
      size++
      return null
    } else {
      throw ConcurrentModificationException()
    }
  }

  override fun hashCode(): Int {
    var result = 0
    val hashes: IntArray = this.hashes
    val array = this.array

    var v = 1
    var i = 0
    val s: Int = size
    while (i < s) {
      val value = array[v]
      val hash = hashes[i]
      // The sum does not depend on entry order.
      result += ((value?.hashCode() ?: 0) xor hash)

      i++
      v += 2
    }

    return result
  }

  override fun toString(): String {
    if (this.isEmpty()) {
      return "{}"
    }

    // 28 characters per entry is only the starting capacity; the builder grows as needed.
    val buffer = StringBuilder(size * 28)
    buffer.append('{')
    var i = 0
    while (i < size) {
      if (i > 0) {
        buffer.append(", ")
      }
      val key: Any? = this.keyAt(i)
      // A self-reference prints as "(this Map)", so toString does not recurse into itself.
      if (key !== this) {
        buffer.append(key)
      } else {
        buffer.append("(this Map)")
      }
      buffer.append('=')
      val value: Any? = this.valueAt(i)
      if (value !== this) {
        buffer.append(value)
      } else {
        buffer.append("(this Map)")
      }
      i++
    }
    buffer.append('}')
    return buffer.toString()
  }
}
