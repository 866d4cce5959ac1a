/*
 * Presents bytes spread across several arrays as one ByteString, without joining them up front.
 * For n segments, the directory holds n running end positions (the total bytes up to and including
 * each segment), then n start offsets into each segment's array. Every method walks the segments
 * and this table together. The running totals split ranges at segment boundaries, and the offsets
 * locate bytes inside each array. Range reads start from the segment that
 * SegmentLookup.segmentIndex returns, while formatting methods with no segment-aware path flatten
 * everything through internalArray and delegate to a plain ByteString.
 */
package bytes.segmented;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;
import lookup.SegmentLookup;
import kotlin.collections.ArraysKt;
import okio.Buffer;
import okio.ByteString;
import okio.Segment;

public final class SegmentedByteString extends ByteString {

      /**
       * One array per segment; only the part of each array marked by the directory is in use.
       */
      private final transient byte[][] segments;

      /**
       * Its length is twice the segment count. For example, segment A using bytes 2..6 of its
       * array and segment B using bytes 0..2 give [5, 8, 2, 0]: running ends 5 and 8, then start
       * offsets 2 and 0.
       */
      private final transient int[] directory;

      // Always throws a NullPointerException.
      @Override 
      public String utf8() {
            throw null;
      }

      @Override 
      public String toString() {
            // Copies every byte into a new flat array on each call before formatting.
            return new ByteString(this.internalArray()).toString();
      }

      @Override 
      public int hashCode() {
            // A cached value of 0 is taken as not yet computed, so content whose hash really is 0
            // is rehashed on every call.
            int currentHashCode = this.getHashCode$okio();
            if (currentHashCode != 0) {
                  return currentHashCode;
            }
            int result = 1;
            int segmentIndex = 0;
            // end of the previous segment in the directory's running byte count
            int previousEnd = 0;
            for (byte[] segment : this.getSegments()) {
                  int segmentOffset = this.getDirectory()[this.getSegments().length + segmentIndex];
                  int segmentSize = this.getDirectory()[segmentIndex];
                  int i = segmentOffset;
                  // The bytes in this segment are its running end minus the previous running end,
                  // read from its start offset.
                  int end = i + (segmentSize - previousEnd);
                  while (i < end) {
                        // Same recurrence as Arrays.hashCode over the concatenated bytes, starting
                        // from 1.
                        result = (31 * result) + segment[i];
                        i++;
                  }
                  previousEnd = segmentSize;
                  segmentIndex++;
            }
            // Stored so that later calls return at the first check.
            this.setHashCode$okio(result);
            return result;
      }

      @Override 
      public boolean equals(Object other) {
            if (other == this) {
                  return true;
            }
            // Sizes are compared first, so rangeEquals only has to check this many bytes from
            // offset 0 of both strings.
            return (other instanceof ByteString) && ((ByteString) other).size() == this.size() && this.rangeEquals((ByteString) other, this.size());
      }

      @Override 
      public byte internalGet$okio(int pos) {
            // Throws for any pos outside 0 until size; the size is the last running end.
            ByteArrayUtil.checkOffsetAndCount(this.getDirectory()[this.getSegments().length - 1], pos, 1L);
            int segment = SegmentLookup.segmentIndex(this, pos);
            // Here segmentOffset is the running total before the segment and segmentSize is its
            // start offset in the array. With the directory [5, 8, 2, 0] and pos 6 in segment 1,
            // the read is B[6 - 5 + 0], which is B[1].
            int segmentOffset = segment == 0 ? 0 : this.getDirectory()[segment - 1];
            int segmentSize = this.getDirectory()[this.getSegments().length + segment];
            return this.getSegments()[segment][(pos - segmentOffset) + segmentSize];
      }

      @Override 
      public int getSize$okio() {
            // Needs at least one segment; the last running end is the total byte count.
            return this.getDirectory()[this.getSegments().length - 1];
      }

      @Override 
      public byte[] toByteArray() {
            // internalArray allocates a new array each time, so the caller may change it without
            // affecting this string.
            return this.internalArray();
      }

      public SegmentedByteString(byte[][] segments, int[] directory) {
            // The parent gets empty data and the bytes live only in segments and directory, which
            // is why the content methods here are overridden.
            super(ByteString.EMPTY.getData$okio());
            this.segments = segments;
            this.directory = directory;
      }

      public final int[] getDirectory() {
            return this.directory;
      }

      public final byte[][] getSegments() {
            return this.segments;
      }

      @Override 
      public String base64() {
            return new ByteString(this.internalArray()).base64();
      }

      @Override 
      public ByteString toAsciiLowercase() {
            return new ByteString(this.internalArray()).toAsciiLowercase();
      }

      public final byte[] internalArray() {
            byte[] result = new byte[this.size()];
            int index = 0;
            int resultPos = 0;
            int previousEnd = 0;
            for (byte[] segment : this.getSegments()) {
                  int segmentOffset = this.getDirectory()[this.getSegments().length + index];
                  int segmentPos = this.getDirectory()[index];
                  int byteCount = segmentPos - previousEnd;
                  // Copies byteCount bytes from the segment's start offset into result at
                  // resultPos; because the ends are running totals, resultPos always equals the
                  // previous running end.
                  ArraysKt.copyInto(segment, result, resultPos, segmentOffset, segmentOffset + byteCount);
                  resultPos += byteCount;
                  previousEnd = segmentPos;
                  index++;
            }
            return result;
      }

      public boolean rangeEquals(ByteString other, int byteCount) {
            Intrinsics.checkNotNullParameter(other, "other");
            // Asking for more bytes than this string holds gives false instead of an exception.
            if (this.size() - byteCount < 0) {
                  return false;
            }
            int end = byteCount;
            int segment = SegmentLookup.segmentIndex(this, 0);
            int start = 0;
            int ptr = 0;
            while (start < end) {
                  // On each pass, segmentEnd caps the chunk at the segment's running end or at
                  // end, whichever comes first, and posInSegment maps start into the array. With
                  // [5, 8, 2, 0] and a byteCount of 7, pass one compares 5 bytes from A[2] and
                  // pass two compares 2 bytes from B[0].
                  int segmentOffset = segment == 0 ? 0 : this.getDirectory()[segment - 1];
                  int segmentSize = this.getDirectory()[segment] - segmentOffset;
                  int segmentPos = this.getDirectory()[this.getSegments().length + segment];
                  int segmentEnd = Math.min(end, segmentSize + segmentOffset);
                  int posInSegment = (start - segmentOffset) + segmentPos;
                  // ptr advances in step with start, so both sides are compared from offset 0.
                  if (!other.rangeEquals(ptr, this.getSegments()[segment], posInSegment, segmentEnd - start)) {
                        return false;
                  }
                  ptr += segmentEnd - start;
                  start += segmentEnd - start;
                  segment++;
            }
            return true;
      }

      @Override 
      public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
            Intrinsics.checkNotNullParameter(other, "other");
            // Out-of-range offsets or counts give false rather than throwing; the bounds are
            // written as subtractions from the sizes.
            if (offset < 0 || offset > this.size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
                  return false;
            }
            int end = offset + byteCount;
            int segment = SegmentLookup.segmentIndex(this, offset);
            int start = offset;
            int ptr = otherOffset;
            while (start < end) {
                  int segmentOffset = segment == 0 ? 0 : this.getDirectory()[segment - 1];
                  int segmentSize = this.getDirectory()[segment] - segmentOffset;
                  int segmentPos = this.getDirectory()[this.getSegments().length + segment];
                  int segmentEnd = Math.min(end, segmentSize + segmentOffset);
                  int posInSegment = (start - segmentOffset) + segmentPos;
                  // Compares this segment's chunk against other from ptr onward; the first
                  // mismatch ends the loop with false.
                  if (!ByteArrayUtil.arrayRangeEquals(this.getSegments()[segment], posInSegment, ptr, other, segmentEnd - start)) {
                        return false;
                  }
                  ptr += segmentEnd - start;
                  start += segmentEnd - start;
                  segment++;
            }
            return true;
      }

      /**
       * Appends the first byteCount bytes to buffer as new Segment objects that reference the same
       * arrays, so no bytes are copied.
       */
      public void write(Buffer buffer, int byteCount) {
            Intrinsics.checkNotNullParameter(buffer, "buffer");
            int end = byteCount;
            int segment = SegmentLookup.segmentIndex(this, 0);
            int start = 0;
            while (start < end) {
                  int segmentOffset = segment == 0 ? 0 : this.getDirectory()[segment - 1];
                  int segmentSize = this.getDirectory()[segment] - segmentOffset;
                  int segmentPos = this.getDirectory()[this.getSegments().length + segment];
                  int segmentEnd = Math.min(end, segmentSize + segmentOffset);
                  int posInSegment = (start - segmentOffset) + segmentPos;
                  // Per okio's Segment constructor, the flags mark the segment as shared and not
                  // owned.
                  Segment segment2 = new Segment(this.getSegments()[segment], posInSegment, posInSegment + (segmentEnd - start), true, false);
                  if (buffer.head == null) {
                        // An empty buffer gets a one-element circular list that points at itself.
                        segment2.prev = segment2;
                        segment2.next = segment2.prev;
                        buffer.head = segment2.next;
                  } else {
                        Segment segment3 = buffer.head;
                        // head.prev is the tail of the circular list, so push adds the new segment
                        // at the end.
                        Segment segment4 = segment3.prev;
                        Intrinsics.checkNotNull(segment4);
                        segment4.push(segment2);
                  }
                  start += segmentEnd - start;
                  segment++;
            }
            // The size is raised once, by the requested byteCount, after all segments are linked.
            buffer.setSize$okio(buffer.size() + byteCount);
      }

      public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
            // Throws NoSuchAlgorithmException when no provider supports the algorithm name.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int segmentCount = this.getSegments().length;
            int index = 0;
            int previousEnd = 0;
            while (index < segmentCount) {
                  int segmentOffset = this.getDirectory()[segmentCount + index];
                  int end = this.getDirectory()[index];
                  // Feeds each segment's used range directly, so no flat copy is made.
                  messageDigest.update(this.getSegments()[index], segmentOffset, end - previousEnd);
                  index++;
                  previousEnd = end;
            }
            byte[] digestBytes = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");
            return new ByteString(digestBytes);
      }
}
