/*
 * Turns a bit sequence into text by walking it in three encodation modes: numeric digit pairs,
 * alphanumeric characters and ISO characters. Marker bit patterns switch between the modes.
 * decodeContent calls decodeInfo repeatedly; each call clears the shared buffer, seeds it with any
 * carried digit, hands the start position to the shared CurrentParsingState and runs
 * decodeGeneralSegment. That loop dispatches to the segment decoder the state selects, and every
 * segment decoder appends to buffer and calls parsingState. One instance therefore carries mutable
 * state between calls, and decodeInfo resets both before each run.
 */
package com.prinorex.fansjcc.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.oned.rss.expanded.decoders.CurrentParsingState;
import com.prinorex.fansjcc.bits.BitSource;

public final class GeneralAppIdDecoder {
  public final BitSource bits;
  /**
   * Reused text sink; decodeInfo empties it first, so its content belongs to the latest call only.
   */
  public final StringBuilder buffer = new StringBuilder();
  /**
   * Shared by all segment decoders; what one segment does to it decides which decoder
   * decodeGeneralSegment runs next.
   */
  public final CurrentParsingState parsingState = new CurrentParsingState();

  public GeneralAppIdDecoder(BitSource bits) {
    this.bits = bits;
  }

  /**
   * Reads length bits as a big-endian number, with the first bit as the most significant. Example:
   * bits 1,0,1 with length 3 give 4 from offset 0 and 1 from offset 2, so 5. Shift binds looser
   * than minus, so the shift count is length - offset - 1, and lengths above 31 overflow an int.
   */
  public static int readBits(BitSource bits, int start, int length) {
    int value = 0;

    int offset;
    for(offset = 0; offset < length; ++offset) {
      int next = value;
      if(bits.isSet(start + offset)) {
        next = value | 1 << length - offset - 1;
      }

      value = next;
    }

    return value;
  }

  /**
   * Returns everything in builder, including what the caller put there first. A remaining value
   * from one chunk becomes, as a decimal string, the start of the next chunk's buffer. The loop
   * ends only when decodeInfo reports the position it was given, and exceptions from decodeInfo
   * propagate.
   */
  public String decodeContent(StringBuilder builder, int position) throws NotFoundException, FormatException {
    String remaining = null;

    while(true) {
      DecodedInfo info = this.decodeInfo(position, remaining);
      // parse may return null, and then this chunk adds nothing.
      String parsed = ValueText.parse(info.getText());
      if(parsed != null) {
        builder.append(parsed);
      }

      if(info.hasRemainingValue()) {
        remaining = String.valueOf(info.getRemainingValue());
      } else {
        remaining = null;
      }

      if(position == info.getPosition()) {
        return builder.toString();
      }

      position = info.getPosition();
    }
  }

  /**
   * Five-bit values 5 to 14 map to character codes 48 to 57, so 7 gives 50; 15 gives '$'. Anything
   * else is read again as six bits: 32 to 57 add 33, so 32 gives 65, and 58 to 62 use the switch.
   * Other values throw the unchecked IllegalStateException, but isAlphaStartAt accepts only values
   * this method handles.
   */
  public final AlphaValue decodeAlphaValue(int position) {
    int value = this.readBitsAt(position, 5);
    if(value == 15) {
      return new AlphaValue(position + 5, '$');
    } else if(value >= 5 && value < 15) {
      return new AlphaValue(position + 5, (char)(value + 48 - 5));
    } else {
      value = this.readBitsAt(position, 6);
      if(value >= 32 && value < 58) {
        return new AlphaValue(position + 6, (char)(value + 33));
      } else {
        char result;
        switch(value) {
          case 58:
            result = 42;
            break;
          case 59:
            result = 44;
            break;
          case 60:
            result = 45;
            break;
          case 61:
            result = 46;
            break;
          case 62:
            result = 47;
            break;
          default:
            StringBuilder message = new StringBuilder();
            message.append("Decoding invalid alphanumeric value: ");
            message.append(value);
            throw new IllegalStateException(message.toString());
        }

        return new AlphaValue(position + 6, result);
      }
    }
  }

  public DecodedInfo decodeInfo(int position, String remaining) throws FormatException {
    this.buffer.setLength(0);
    // A carried value starts the buffer, so it comes before this chunk's text.
    if(remaining != null) {
      this.buffer.append(remaining);
    }

    this.parsingState.h(position);
    DecodedInfo info = this.decodeGeneralSegment();
    // Pairs the state's a() reading after decoding with the buffer text. The remaining value is
    // added only when the segment supplied one, and a null info is accepted.
    return info != null && info.hasRemainingValue()?new DecodedInfo(this.parsingState.a(), this.buffer.toString(), info.getRemainingValue()):new DecodedInfo(this.parsingState.a(), this.buffer.toString());
  }

  /**
   * The 5-bit cases match decodeAlphaValue. Then 7-bit 64 to 89 add 1, so 64 gives 65, and 90 to
   * 115 add 7, so 90 gives 97. After that, 8-bit 232 to 252 use the switch, and any other 8-bit
   * value throws FormatException.
   */
  public final AlphaValue decodeIsoValue(int position) throws FormatException {
    int value = this.readBitsAt(position, 5);
    if(value == 15) {
      return new AlphaValue(position + 5, '$');
    } else if(value >= 5 && value < 15) {
      return new AlphaValue(position + 5, (char)(value + 48 - 5));
    } else {
      value = this.readBitsAt(position, 7);
      if(value >= 64 && value < 90) {
        return new AlphaValue(position + 7, (char)(value + 1));
      } else if(value >= 90 && value < 116) {
        return new AlphaValue(position + 7, (char)(value + 7));
      } else {
        switch(this.readBitsAt(position, 8)) {
          case 232:
            value = 33;
            break;
          case 233:
            value = 34;
            break;
          case 234:
            value = 37;
            break;
          case 235:
            value = 38;
            break;
          case 236:
            value = 39;
            break;
          case 237:
            value = 40;
            break;
          case 238:
            value = 41;
            break;
          case 239:
            value = 42;
            break;
          case 240:
            value = 43;
            break;
          case 241:
            value = 44;
            break;
          case 242:
            value = 45;
            break;
          case 243:
            value = 46;
            break;
          case 244:
            value = 47;
            break;
          case 245:
            value = 58;
            break;
          case 246:
            value = 59;
            break;
          case 247:
            value = 60;
            break;
          case 248:
            value = 61;
            break;
          case 249:
            value = 62;
            break;
          case 250:
            value = 63;
            break;
          case 251:
            value = 95;
            break;
          case 252:
            value = 32;
            break;
          default:
            throw FormatException.a();
        }

        return new AlphaValue(position + 8, (char)value);
      }
    }
  }

  /**
   * With fewer than 7 bits left, only 4 are read and the block position jumps to the bit count: 0
   * yields digits 10 and 10, and any other value v yields v - 1 and 10. Otherwise the 7-bit value
   * minus 8 splits in base 11, so 100 gives 92, then 8 and 4, and 127 gives 10 and 9.
   * isNumericStartAt refuses a leading 0000, so the 7-bit value is at least 8 and the split is
   * never negative.
   */
  public final NumericBlock decodeNumericBlock(int position) throws FormatException {
    if(position + 7 > this.bits.getSize()) {
      int value = this.readBitsAt(position, 4);
      if(value == 0) {
        return new NumericBlock(this.bits.getSize(), 10, 10);
      } else {
        return new NumericBlock(this.bits.getSize(), value - 1, 10);
      }
    } else {
      int value = this.readBitsAt(position, 7) - 8;
      int firstDigit = value / 11;
      int secondDigit = value % 11;
      return new NumericBlock(position + 7, firstDigit, secondDigit);
    }
  }

  public int readBitsAt(int position, int length) {
    return readBits(this.bits, position, length);
  }

  /**
   * True only when three bits remain and all three are clear.
   */
  public final boolean isZeroFlagAt(int position) {
    if(position + 3 > this.bits.getSize()) {
      return false;
    } else {
      for(int index = position; index < position + 3; ++index) {
        if(this.bits.isSet(index)) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Checks for the pattern 00100. Bits past the end are not required, so near the end a shorter
   * prefix passes: with two bits left, 00 alone returns true. At least one bit must remain.
   */
  public final boolean isNumericEndAt(int position) {
    if(position + 1 > this.bits.getSize()) {
      return false;
    } else {
      int offset = 0;

      while(true) {
        if(offset >= 5) {
          return true;
        }

        if(offset + position >= this.bits.getSize()) {
          break;
        }

        // the middle bit of the five must be set, all others clear
        if(offset == 2) {
          if(!this.bits.isSet(position + 2)) {
            return false;
          }
        } else if(this.bits.isSet(offset + position)) {
          return false;
        }

        ++offset;
      }

      return true;
    }
  }

  /**
   * True when up to four bits from position are clear. As in isNumericEndAt, bits past the end are
   * not required, so a single clear last bit passes.
   */
  public final boolean isAlphaEndAt(int position) {
    if(position + 1 > this.bits.getSize()) {
      return false;
    } else {
      for(int offset = 0; offset < 4; ++offset) {
        if(offset + position >= this.bits.getSize()) {
          break;
        }

        if(this.bits.isSet(offset + position)) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Accepts 5-bit values 5 to 15 or 6-bit values 16 to 62, each only when that many bits remain;
   * together these cover exactly the values decodeAlphaValue handles.
   */
  public final boolean isAlphaStartAt(int position) {
    if(position + 5 > this.bits.getSize()) {
      return false;
    } else {
      int value = this.readBitsAt(position, 5);
      if(value >= 5 && value < 16) {
        return true;
      } else if(position + 6 > this.bits.getSize()) {
        return false;
      } else {
        value = this.readBitsAt(position, 6);
        return value >= 16 && value < 63;
      }
    }
  }

  /**
   * Accepts 5-bit 5 to 15, 7-bit 64 to 115 or 8-bit 232 to 252, widening the read only when more
   * bits remain; decodeIsoValue handles the same ranges.
   */
  public final boolean isIsoStartAt(int position) {
    if(position + 5 > this.bits.getSize()) {
      return false;
    } else {
      int value = this.readBitsAt(position, 5);
      if(value >= 5 && value < 16) {
        return true;
      } else if(position + 7 > this.bits.getSize()) {
        return false;
      } else {
        value = this.readBitsAt(position, 7);
        if(value >= 64 && value < 116) {
          return true;
        } else if(position + 8 > this.bits.getSize()) {
          return false;
        } else {
          value = this.readBitsAt(position, 8);
          return value >= 232 && value < 253;
        }
      }
    }
  }

  public final boolean isNumericStartAt(int position) {
    boolean result = true;
    // With under 7 bits left, any 4 remaining bits count as a block, whatever their value.
    if(position + 7 > this.bits.getSize()) {
      if(position + 4 > this.bits.getSize()) {
        result = false;
      }

      return result;
    } else {
      // A full block starts unless the first four bits are all clear, so 0001xxx starts one and
      // 0000xxx does not.
      for(int index = position; index < position + 3; ++index) {
        if(this.bits.isSet(index)) {
          return true;
        }
      }

      return this.bits.isSet(position + 3);
    }
  }

  /**
   * Appends characters while the next bits start one, and a value whose isFnc1 holds ends the
   * segment finished without being appended. After the run, three clear bits pass 3 to b() and
   * then call g(). The 00100 pattern calls b(5) when more than five bits follow the a() reading,
   * else h with the bit count, and then calls f(). Neither pattern leaves the state untouched.
   */
  public final SegmentResult decodeAlphaSegment() {
    while(this.isAlphaStartAt(this.parsingState.a())) {
      AlphaValue alpha = this.decodeAlphaValue(this.parsingState.a());
      this.parsingState.h(alpha.getPosition());
      if(alpha.isFnc1()) {
        DecodedInfo info = new DecodedInfo(this.parsingState.a(), this.buffer.toString());
        return new SegmentResult(info, true);
      }

      this.buffer.append(alpha.getValue());
    }

    if(this.isZeroFlagAt(this.parsingState.a())) {
      this.parsingState.b(3);
      this.parsingState.g();
    } else if(this.isNumericEndAt(this.parsingState.a())) {
      if(this.parsingState.a() + 5 < this.bits.getSize()) {
        this.parsingState.b(5);
      } else {
        this.parsingState.h(this.bits.getSize());
      }

      this.parsingState.f();
    }

    return new SegmentResult();
  }

  /**
   * The loop test reduces to "position changed and not finished": it repeats while the last
   * segment is unfinished and the state's a() reading moved during the pass. c() selects alpha
   * decoding, d() selects ISO, and anything else selects numeric. The returned info comes from the
   * last segment, finished or not.
   */
  public final DecodedInfo decodeGeneralSegment() throws FormatException {
    int startPosition;
    SegmentResult result;
    boolean finished;
    // keep decoding segments until one finishes or the position stops moving
    do {
      startPosition = this.parsingState.a();
      if(this.parsingState.c()) {
        result = this.decodeAlphaSegment();
        finished = result.isFinished();
      } else if(this.parsingState.d()) {
        result = this.decodeIsoSegment();
        finished = result.isFinished();
      } else {
        result = this.decodeNumericSegment();
        finished = result.isFinished();
      }
    } while((startPosition != this.parsingState.a() || finished) && !finished);

    return result.getDecodedInfo();
  }

  /**
   * Mirrors decodeAlphaSegment with the ISO start test and values; after a run, the end-pattern
   * branch calls e() in place of f().
   */
  public final SegmentResult decodeIsoSegment() throws FormatException {
    while(this.isIsoStartAt(this.parsingState.a())) {
      AlphaValue iso = this.decodeIsoValue(this.parsingState.a());
      this.parsingState.h(iso.getPosition());
      if(iso.isFnc1()) {
        DecodedInfo info = new DecodedInfo(this.parsingState.a(), this.buffer.toString());
        return new SegmentResult(info, true);
      }

      this.buffer.append(iso.getValue());
    }

    if(this.isZeroFlagAt(this.parsingState.a())) {
      this.parsingState.b(3);
      this.parsingState.g();
    } else if(this.isNumericEndAt(this.parsingState.a())) {
      if(this.parsingState.a() + 5 < this.bits.getSize()) {
        this.parsingState.b(5);
      } else {
        this.parsingState.h(this.bits.getSize());
      }

      this.parsingState.e();
    }

    return new SegmentResult();
  }

  /**
   * Decodes two-digit blocks. Any FNC1 digit ends the segment: a digit before it stays in this
   * segment, and a digit after it is handed on as the remaining value. If no block starts here,
   * four clear bits are checked before returning unfinished.
   */
  public final SegmentResult decodeNumericSegment() throws FormatException {
    while(this.isNumericStartAt(this.parsingState.a())) {
      NumericBlock block = this.decodeNumericBlock(this.parsingState.a());
      this.parsingState.h(block.getPosition());
      // The carried second digit reaches decodeContent, which turns it into the string that starts
      // the next buffer.
      if(block.isFirstDigitFnc1()) {
        DecodedInfo info;
        if(block.getSecondDigit() == 10) {
          info = new DecodedInfo(this.parsingState.a(), this.buffer.toString());
        } else {
          info = new DecodedInfo(this.parsingState.a(), this.buffer.toString(), block.getSecondDigit());
        }

        return new SegmentResult(info, true);
      }

      this.buffer.append(block.getFirstDigit());
      // A second digit of 10, which the short tail block from decodeNumericBlock always has, ends
      // the segment after the first digit is kept.
      if(block.getSecondDigit() == 10) {
        DecodedInfo info = new DecodedInfo(this.parsingState.a(), this.buffer.toString());
        return new SegmentResult(info, true);
      }

      this.buffer.append(block.getSecondDigit());
    }

    // Reached when no block starts here: four clear bits, or fewer at the very end, call e() and
    // pass 4 to b().
    if(this.isAlphaEndAt(this.parsingState.a())) {
      this.parsingState.e();
      this.parsingState.b(4);
    }

    return new SegmentResult();
  }
}
