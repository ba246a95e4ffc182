/*
 * Defines shared instances, each holding one to three integer codes. Every constructor puts each
 * of its codes into the static lookup map, pointing at the new instance, and a later registration
 * of the same code would replace an earlier one. fromCode maps a code back to its instance,
 * falling back to CODE_65535 for any unregistered code. The byte accessors return the first code
 * or, when present, the second.
 */
package unnamed;

import java.util.HashMap;

/**
 * Shared instances registered by their codes; unknown codes resolve to CODE_65535.
 */
public class CharClass {
  /**
   * Must be declared before the constants: static initializers run in textual order, so every
   * constructor call below needs this map to exist already.
   */
  public static HashMap lookup = new HashMap(20);
  public static final CharClass CODE_68         = new CharClass(68, 36, 100);
  public static final CharClass CODE_90         = new CharClass(90, 58, 122);
  public static final CharClass CODE_22         = new CharClass(22);
  public static final CharClass CODE_23         = new CharClass(23);
  public static final CharClass CODE_28         = new CharClass(28);
  public static final CharClass CODE_29         = new CharClass(29);
  public static final CharClass CODE_30         = new CharClass(30);
  public static final CharClass CODE_31         = new CharClass(31);
  public static final CharClass CODE_42         = new CharClass(42, 74, 106);
  public static final CharClass CODE_44         = new CharClass(44, 76, 108);
  public static final CharClass CODE_45         = new CharClass(45, 77, 109);
  public static final CharClass CODE_38         = new CharClass(38, 70, 102);
  public static final CharClass CODE_37         = new CharClass(37, 101, 69);
  public static final CharClass CODE_35         = new CharClass(35, 67, 99);
  public static final CharClass CODE_57         = new CharClass(57, 89);
  public static final CharClass CODE_59         = new CharClass(59, 91);
  public static final CharClass CODE_18         = new CharClass(18);
  public static final CharClass CODE_19         = new CharClass(19);
  public static final CharClass CODE_20         = new CharClass(20);
  public static final CharClass CODE_21         = new CharClass(21);
  public static final CharClass CODE_3          = new CharClass(3);
  public static final CharClass CODE_4          = new CharClass(4);
  public static final CharClass CODE_5          = new CharClass(5);
  public static final CharClass CODE_6          = new CharClass(6);
  public static final CharClass CODE_7          = new CharClass(7);
  public static final CharClass CODE_8          = new CharClass(8);
  public static final CharClass CODE_9          = new CharClass(9);
  public static final CharClass CODE_10         = new CharClass(10);
  public static final CharClass CODE_11         = new CharClass(11);
  public static final CharClass CODE_12         = new CharClass(12);
  public static final CharClass CODE_13         = new CharClass(13);
  public static final CharClass CODE_14         = new CharClass(14);

  static {
    // registered for lookup only
    new CharClass(16);
  }

  public static final CharClass CODE_17         = new CharClass(17);
  public static final CharClass CODE_65         = new CharClass(65, 33, 97);
  public static final CharClass CODE_66         = new CharClass(66, 34, 98);
  public static final CharClass CODE_25         = new CharClass(25);
  public static final CharClass CODE_41         = new CharClass(41, 73, 105);
  /**
   * Registers 65535 itself, so fromCode(65535) finds this instance directly as well as through the
   * null fallback.
   */
  public static final CharClass CODE_65535      = new CharClass(65535);

  /**
   * The primary code is at index 0; any later entries are alternates. The array always has one to
   * three elements.
   */
  public final int[] values;

  public CharClass(int value) {
    this.values = new int[] { value };
    // Integer keys compare by value, so fromCode's freshly boxed Integer finds this entry.
    lookup.put(new Integer(value),this);
  }

  public CharClass(int value, int altValue) {
    this.values = new int[] { value, altValue };
    lookup.put(new Integer(value),this);
    lookup.put(new Integer(altValue),this);
  }

  public CharClass(int value, int altValue, int altValue2) {
    this.values = new int[] { value, altValue, altValue2 };
    lookup.put(new Integer(value),this);
    lookup.put(new Integer(altValue),this);
    lookup.put(new Integer(altValue2),this);
  }

  public static CharClass fromCode(int value) {
    CharClass type = (CharClass) lookup.get(new Integer(value));
    return type == null ? CODE_65535 : type;
  }

  /**
   * The cast keeps only the low 8 bits: CODE_65535.firstCode() is (byte) 0xFFFF, which is -1.
   */
  public byte firstCode() {
    return (byte) this.values[0];
  }

  /**
   * With a single code this equals firstCode: CODE_22 gives 22, while CODE_57 gives 89.
   */
  public byte secondCode() {
    return (byte) (this.values.length > 1 ? this.values[1] : this.values[0]);
  }

  /**
   * Same result as firstCode.
   */
  public byte baseCode() {
    return (byte) this.values[0];
  }
  /**
   * Same result as secondCode.
   */
  public byte altCode() {
      return (byte) (this.values.length > 1 ? this.values[1] : this.values[0]);
  }
}
