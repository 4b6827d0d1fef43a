/*
 * Groups integer attribute ids into public static final int arrays, each usually followed by int
 * constants that give positions within that one array. The class holds only static fields, so no
 * instance is ever needed; being abstract, it cannot be created with new. Every field is a blank
 * final, and the static block near the end assigns each one exactly once. A caller pairs an array
 * with its own position constants, so STYLEABLE_1[STYLEABLE_1_INDEX_3] yields 2130903500. The
 * values are assigned in that block rather than in the declarations, so none of them are
 * compile-time constants, and reading any of them first initializes this class.
 */
package app.resources;

/**
 * Styleable attribute id arrays, each followed by the indexes of its attributes.
 */
public abstract class ResourceIds {
    /**
     * A blank final: the static block must assign it exactly once, and the compiler rejects the
     * class if that assignment is removed or repeated. Final fixes only the reference. The nine
     * elements can still be written through the array, and every reader shares this one array
     * object, so a write made anywhere is seen everywhere.
     */
    public static final int[] STYLEABLE_1;
    /**
     * The STYLEABLE_1 positions run from 0 to 8 with no gap, one constant per element. This value
     * is assigned in the static block, so it is not a constant expression and cannot be used as a
     * switch case label. Other classes read it at run time instead of having it copied in when
     * they compile.
     */
    public static final int STYLEABLE_1_INDEX_0;
    public static final int STYLEABLE_1_INDEX_1;
    public static final int STYLEABLE_1_INDEX_2;
    public static final int STYLEABLE_1_INDEX_3;
    public static final int STYLEABLE_1_INDEX_4;
    public static final int STYLEABLE_1_INDEX_5;
    public static final int STYLEABLE_1_INDEX_6;
    public static final int STYLEABLE_1_INDEX_7;
    public static final int STYLEABLE_1_INDEX_8;
    /**
     * Four ids, and this class declares no position constants for them. Code that reads an entry
     * has to use the raw positions 0 to 3 or handle the array as a whole.
     */
    public static final int[] STYLEABLE_2;
    /**
     * Three ids, each with a matching constant from 0 to 2.
     */
    public static final int[] STYLEABLE_3;
    public static final int STYLEABLE_3_INDEX_0;
    public static final int STYLEABLE_3_INDEX_1;
    public static final int STYLEABLE_3_INDEX_2;
    /**
     * Twenty-eight ids with no position constants declared here, so any lookup by position uses a
     * bare number from 0 to 27.
     */
    public static final int[] STYLEABLE_4;
    /**
     * Sixteen entries, positions 0 to 15. The constants start at 1, so no name covers position 0
     * (16843065). STYLEABLE_5_INDEX_1 is the first named entry.
     */
    public static final int[] STYLEABLE_5;
    public static final int STYLEABLE_5_INDEX_1;
    public static final int STYLEABLE_5_INDEX_2;
    public static final int STYLEABLE_5_INDEX_3;
    public static final int STYLEABLE_5_INDEX_4;
    public static final int STYLEABLE_5_INDEX_5;
    public static final int STYLEABLE_5_INDEX_6;
    public static final int STYLEABLE_5_INDEX_7;
    public static final int STYLEABLE_5_INDEX_8;
    public static final int STYLEABLE_5_INDEX_9;
    public static final int STYLEABLE_5_INDEX_10;
    public static final int STYLEABLE_5_INDEX_11;
    public static final int STYLEABLE_5_INDEX_12;
    public static final int STYLEABLE_5_INDEX_13;
    public static final int STYLEABLE_5_INDEX_14;
    public static final int STYLEABLE_5_INDEX_15;
    /**
     * Seventeen ids with no position constants.
     */
    public static final int[] STYLEABLE_6;
    /**
     * Five ids with no position constants.
     */
    public static final int[] STYLEABLE_7;
    /**
     * Twenty-five entries, positions 0 to 24. Constants exist for 0 to 22 and for 24, but none for
     * position 23 (2130904134). Reading position 23 therefore needs the bare number.
     */
    public static final int[] STYLEABLE_8;
    public static final int STYLEABLE_8_INDEX_0;
    public static final int STYLEABLE_8_INDEX_1;
    public static final int STYLEABLE_8_INDEX_2;
    public static final int STYLEABLE_8_INDEX_3;
    public static final int STYLEABLE_8_INDEX_4;
    public static final int STYLEABLE_8_INDEX_5;
    public static final int STYLEABLE_8_INDEX_6;
    public static final int STYLEABLE_8_INDEX_7;
    public static final int STYLEABLE_8_INDEX_8;
    public static final int STYLEABLE_8_INDEX_9;
    public static final int STYLEABLE_8_INDEX_10;
    public static final int STYLEABLE_8_INDEX_11;
    public static final int STYLEABLE_8_INDEX_12;
    public static final int STYLEABLE_8_INDEX_13;
    public static final int STYLEABLE_8_INDEX_14;
    public static final int STYLEABLE_8_INDEX_15;
    public static final int STYLEABLE_8_INDEX_16;
    public static final int STYLEABLE_8_INDEX_17;
    public static final int STYLEABLE_8_INDEX_18;
    public static final int STYLEABLE_8_INDEX_19;
    public static final int STYLEABLE_8_INDEX_20;
    public static final int STYLEABLE_8_INDEX_21;
    public static final int STYLEABLE_8_INDEX_22;
    public static final int STYLEABLE_8_INDEX_24;
    /**
     * Eleven ids, but only position 0 has a constant.
     */
    public static final int[] STYLEABLE_9;
    public static final int STYLEABLE_9_INDEX_0;
    /**
     * Forty-two entries, positions 0 to 41. Two positions have no constants: position 2 (16842904)
     * and position 38 (2130904134). Every other position from 0 to 41 has its own constant.
     */
    public static final int[] STYLEABLE_10;
    public static final int STYLEABLE_10_INDEX_0;
    public static final int STYLEABLE_10_INDEX_1;
    public static final int STYLEABLE_10_INDEX_3;
    public static final int STYLEABLE_10_INDEX_4;
    public static final int STYLEABLE_10_INDEX_5;
    public static final int STYLEABLE_10_INDEX_6;
    public static final int STYLEABLE_10_INDEX_7;
    public static final int STYLEABLE_10_INDEX_8;
    public static final int STYLEABLE_10_INDEX_9;
    public static final int STYLEABLE_10_INDEX_10;
    public static final int STYLEABLE_10_INDEX_11;
    public static final int STYLEABLE_10_INDEX_12;
    public static final int STYLEABLE_10_INDEX_13;
    public static final int STYLEABLE_10_INDEX_14;
    public static final int STYLEABLE_10_INDEX_15;
    public static final int STYLEABLE_10_INDEX_16;
    public static final int STYLEABLE_10_INDEX_17;
    public static final int STYLEABLE_10_INDEX_18;
    public static final int STYLEABLE_10_INDEX_19;
    public static final int STYLEABLE_10_INDEX_20;
    public static final int STYLEABLE_10_INDEX_21;
    public static final int STYLEABLE_10_INDEX_22;
    public static final int STYLEABLE_10_INDEX_23;
    public static final int STYLEABLE_10_INDEX_24;
    public static final int STYLEABLE_10_INDEX_25;
    public static final int STYLEABLE_10_INDEX_26;
    public static final int STYLEABLE_10_INDEX_27;
    public static final int STYLEABLE_10_INDEX_28;
    public static final int STYLEABLE_10_INDEX_29;
    public static final int STYLEABLE_10_INDEX_30;
    public static final int STYLEABLE_10_INDEX_31;
    public static final int STYLEABLE_10_INDEX_32;
    public static final int STYLEABLE_10_INDEX_33;
    public static final int STYLEABLE_10_INDEX_34;
    public static final int STYLEABLE_10_INDEX_35;
    public static final int STYLEABLE_10_INDEX_36;
    public static final int STYLEABLE_10_INDEX_37;
    public static final int STYLEABLE_10_INDEX_39;
    public static final int STYLEABLE_10_INDEX_40;
    public static final int STYLEABLE_10_INDEX_41;
    /**
     * Seven ids, with a constant for each position from 0 to 6.
     */
    public static final int[] STYLEABLE_11;
    public static final int STYLEABLE_11_INDEX_0;
    public static final int STYLEABLE_11_INDEX_1;
    public static final int STYLEABLE_11_INDEX_2;
    public static final int STYLEABLE_11_INDEX_3;
    public static final int STYLEABLE_11_INDEX_4;
    public static final int STYLEABLE_11_INDEX_5;
    public static final int STYLEABLE_11_INDEX_6;
    /**
     * Five ids, with a constant for each position from 0 to 4.
     */
    public static final int[] STYLEABLE_12;
    public static final int STYLEABLE_12_INDEX_0;
    public static final int STYLEABLE_12_INDEX_1;
    public static final int STYLEABLE_12_INDEX_2;
    public static final int STYLEABLE_12_INDEX_3;
    public static final int STYLEABLE_12_INDEX_4;
    /**
     * Two ids, with both positions named.
     */
    public static final int[] STYLEABLE_13;
    public static final int STYLEABLE_13_INDEX_0;
    public static final int STYLEABLE_13_INDEX_1;
    /**
     * Three ids, with constants 0 to 2.
     */
    public static final int[] STYLEABLE_14;
    public static final int STYLEABLE_14_INDEX_0;
    public static final int STYLEABLE_14_INDEX_1;
    public static final int STYLEABLE_14_INDEX_2;
    /**
     * Thirty-three ids with no position constants.
     */
    public static final int[] STYLEABLE_15;
    /**
     * Two ids with no position constants.
     */
    public static final int[] STYLEABLE_16;
    /**
     * Three ids with no position constants. These same ids also appear in other arrays, at other
     * positions.
     */
    public static final int[] STYLEABLE_17;
    /**
     * Seven entries. Constants cover position 0 and positions 2 to 6. Position 1 (2130903500) has
     * no constant.
     */
    public static final int[] STYLEABLE_18;
    public static final int STYLEABLE_18_INDEX_0;
    public static final int STYLEABLE_18_INDEX_2;
    public static final int STYLEABLE_18_INDEX_3;
    public static final int STYLEABLE_18_INDEX_4;
    public static final int STYLEABLE_18_INDEX_5;
    public static final int STYLEABLE_18_INDEX_6;
    /**
     * Two ids, both named. The single id in STYLEABLE_21 is the same value as entry 0 here, and
     * each array carries its own INDEX_0.
     */
    public static final int[] STYLEABLE_19;
    public static final int STYLEABLE_19_INDEX_0;
    public static final int STYLEABLE_19_INDEX_1;
    /**
     * Seventeen ids with no position constants.
     */
    public static final int[] STYLEABLE_20;
    public static final int[] STYLEABLE_21;
    public static final int STYLEABLE_21_INDEX_0;
    /**
     * Five ids with no position constants.
     */
    public static final int[] STYLEABLE_22;
    public static final int[] STYLEABLE_23;
    public static final int STYLEABLE_23_INDEX_0;
    public static final int STYLEABLE_23_INDEX_1;
    public static final int[] STYLEABLE_24;
    public static final int STYLEABLE_24_INDEX_0;
    public static final int STYLEABLE_24_INDEX_1;
    public static final int STYLEABLE_24_INDEX_2;
    /**
     * Nine ids with no position constants.
     */
    public static final int[] STYLEABLE_25;
    public static final int[] STYLEABLE_26;
    public static final int STYLEABLE_26_INDEX_0;
    public static final int STYLEABLE_26_INDEX_1;
    public static final int STYLEABLE_26_INDEX_2;
    public static final int STYLEABLE_26_INDEX_3;
    public static final int STYLEABLE_26_INDEX_4;
    public static final int[] STYLEABLE_27;
    /**
     * Five ids, with constants 0 to 4.
     */
    public static final int[] STYLEABLE_28;
    public static final int STYLEABLE_28_INDEX_0;
    public static final int STYLEABLE_28_INDEX_1;
    public static final int STYLEABLE_28_INDEX_2;
    public static final int STYLEABLE_28_INDEX_3;
    public static final int STYLEABLE_28_INDEX_4;
    /**
     * Six ids with no position constants.
     */
    public static final int[] STYLEABLE_29;
    /**
     * Seven ids, with constants 0 to 6.
     */
    public static final int[] STYLEABLE_30;
    public static final int STYLEABLE_30_INDEX_0;
    public static final int STYLEABLE_30_INDEX_1;
    public static final int STYLEABLE_30_INDEX_2;
    public static final int STYLEABLE_30_INDEX_3;
    public static final int STYLEABLE_30_INDEX_4;
    public static final int STYLEABLE_30_INDEX_5;
    public static final int STYLEABLE_30_INDEX_6;
    /**
     * Twenty-four entries, positions 0 to 23. Position 20 (2130904134) has no constant. Every
     * other position has one, including 21 to 23 after the gap.
     */
    public static final int[] STYLEABLE_31;
    public static final int STYLEABLE_31_INDEX_0;
    public static final int STYLEABLE_31_INDEX_1;
    public static final int STYLEABLE_31_INDEX_2;
    public static final int STYLEABLE_31_INDEX_3;
    public static final int STYLEABLE_31_INDEX_4;
    public static final int STYLEABLE_31_INDEX_5;
    public static final int STYLEABLE_31_INDEX_6;
    public static final int STYLEABLE_31_INDEX_7;
    public static final int STYLEABLE_31_INDEX_8;
    public static final int STYLEABLE_31_INDEX_9;
    public static final int STYLEABLE_31_INDEX_10;
    public static final int STYLEABLE_31_INDEX_11;
    public static final int STYLEABLE_31_INDEX_12;
    public static final int STYLEABLE_31_INDEX_13;
    public static final int STYLEABLE_31_INDEX_14;
    public static final int STYLEABLE_31_INDEX_15;
    public static final int STYLEABLE_31_INDEX_16;
    public static final int STYLEABLE_31_INDEX_17;
    public static final int STYLEABLE_31_INDEX_18;
    public static final int STYLEABLE_31_INDEX_19;
    public static final int STYLEABLE_31_INDEX_21;
    public static final int STYLEABLE_31_INDEX_22;
    public static final int STYLEABLE_31_INDEX_23;
    /**
     * Six ids, with constants 0 to 5.
     */
    public static final int[] STYLEABLE_32;
    public static final int STYLEABLE_32_INDEX_0;
    public static final int STYLEABLE_32_INDEX_1;
    public static final int STYLEABLE_32_INDEX_2;
    public static final int STYLEABLE_32_INDEX_3;
    public static final int STYLEABLE_32_INDEX_4;
    public static final int STYLEABLE_32_INDEX_5;
    /**
     * Eight entries, but only positions 0, 2, 4 and 7 are named. The entries at 1, 3, 5 and 6 are
     * reachable only by bare number.
     */
    public static final int[] STYLEABLE_33;
    public static final int STYLEABLE_33_INDEX_0;
    public static final int STYLEABLE_33_INDEX_2;
    public static final int STYLEABLE_33_INDEX_4;
    public static final int STYLEABLE_33_INDEX_7;
    /**
     * Eleven entries. Positions 0 and 6 have no constants; positions 1 to 5 and 7 to 10 do.
     */
    public static final int[] STYLEABLE_34;
    public static final int STYLEABLE_34_INDEX_1;
    public static final int STYLEABLE_34_INDEX_2;
    public static final int STYLEABLE_34_INDEX_3;
    public static final int STYLEABLE_34_INDEX_4;
    public static final int STYLEABLE_34_INDEX_5;
    public static final int STYLEABLE_34_INDEX_7;
    public static final int STYLEABLE_34_INDEX_8;
    public static final int STYLEABLE_34_INDEX_9;
    public static final int STYLEABLE_34_INDEX_10;
    /**
     * Ten ids, with constants 0 to 9.
     */
    public static final int[] STYLEABLE_35;
    public static final int STYLEABLE_35_INDEX_0;
    public static final int STYLEABLE_35_INDEX_1;
    public static final int STYLEABLE_35_INDEX_2;
    public static final int STYLEABLE_35_INDEX_3;
    public static final int STYLEABLE_35_INDEX_4;
    public static final int STYLEABLE_35_INDEX_5;
    public static final int STYLEABLE_35_INDEX_6;
    public static final int STYLEABLE_35_INDEX_7;
    public static final int STYLEABLE_35_INDEX_8;
    public static final int STYLEABLE_35_INDEX_9;
    /**
     * Thirteen entries. Constants cover positions 0 to 7 and positions 11 and 12, while positions
     * 8, 9 and 10 have none.
     */
    public static final int[] STYLEABLE_36;
    public static final int STYLEABLE_36_INDEX_0;
    public static final int STYLEABLE_36_INDEX_1;
    public static final int STYLEABLE_36_INDEX_2;
    public static final int STYLEABLE_36_INDEX_3;
    public static final int STYLEABLE_36_INDEX_4;
    public static final int STYLEABLE_36_INDEX_5;
    public static final int STYLEABLE_36_INDEX_6;
    public static final int STYLEABLE_36_INDEX_7;
    public static final int STYLEABLE_36_INDEX_11;
    public static final int STYLEABLE_36_INDEX_12;
    /**
     * Eleven entries. Position 5 (2130903204) has no constant; positions 0 to 4 and 6 to 10 do.
     */
    public static final int[] STYLEABLE_37;
    public static final int STYLEABLE_37_INDEX_0;
    public static final int STYLEABLE_37_INDEX_1;
    public static final int STYLEABLE_37_INDEX_2;
    public static final int STYLEABLE_37_INDEX_3;
    public static final int STYLEABLE_37_INDEX_4;
    public static final int STYLEABLE_37_INDEX_6;
    public static final int STYLEABLE_37_INDEX_7;
    public static final int STYLEABLE_37_INDEX_8;
    public static final int STYLEABLE_37_INDEX_9;
    public static final int STYLEABLE_37_INDEX_10;
    /**
     * Two ids with no position constants.
     */
    public static final int[] STYLEABLE_38;
    /**
     * Five entries with constants 0 to 3. The last entry, at position 4, has no name.
     */
    public static final int[] STYLEABLE_39;
    public static final int STYLEABLE_39_INDEX_0;
    public static final int STYLEABLE_39_INDEX_1;
    public static final int STYLEABLE_39_INDEX_2;
    public static final int STYLEABLE_39_INDEX_3;
    /**
     * Two ids, both named. The same two values also appear in STYLEABLE_37, at positions 5 and 10,
     * which shows that a position constant is tied to its own array.
     */
    public static final int[] STYLEABLE_40;
    public static final int STYLEABLE_40_INDEX_0;
    public static final int STYLEABLE_40_INDEX_1;
    /**
     * Two ids, both named. 2130904123 is entry 0 here but entry 22 of STYLEABLE_8 and entry 37 of
     * STYLEABLE_10. An index constant is only meaningful with the array whose name it carries.
     */
    public static final int[] STYLEABLE_41;
    public static final int STYLEABLE_41_INDEX_0;
    public static final int STYLEABLE_41_INDEX_1;
    public static final int[] STYLEABLE_42;
    public static final int STYLEABLE_42_INDEX_0;
    public static final int STYLEABLE_42_INDEX_1;
    /**
     * Seven ids with no position constants.
     */
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int STYLEABLE_44_INDEX_0;
    public static final int STYLEABLE_44_INDEX_1;
    public static final int STYLEABLE_44_INDEX_2;
    public static final int STYLEABLE_44_INDEX_3;
    public static final int STYLEABLE_44_INDEX_4;
    /**
     * Three ids, with constants 0 to 2.
     */
    public static final int[] STYLEABLE_45;
    public static final int STYLEABLE_45_INDEX_0;
    public static final int STYLEABLE_45_INDEX_1;
    public static final int STYLEABLE_45_INDEX_2;
    /**
     * Three ids with no position constants.
     */
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int STYLEABLE_47_INDEX_0;
    public static final int STYLEABLE_47_INDEX_1;
    public static final int STYLEABLE_47_INDEX_2;
    public static final int STYLEABLE_47_INDEX_3;
    public static final int STYLEABLE_47_INDEX_4;
    /**
     * Twelve ids with no position constants. STYLEABLE_49, STYLEABLE_50 and STYLEABLE_51 likewise
     * have none, with 24, 18 and 38 entries.
     */
    public static final int[] STYLEABLE_48;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    public static final int[] STYLEABLE_52;
    public static final int STYLEABLE_52_INDEX_0;
    /**
     * STYLEABLE_53 (two ids) and STYLEABLE_54 (one id) have no position constants.
     */
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int STYLEABLE_55_INDEX_0;
    /**
     * STYLEABLE_56 (17 ids) and STYLEABLE_57 (29 ids) have no position constants.
     */
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    /**
     * Ten ids, with constants 0 to 9.
     */
    public static final int[] STYLEABLE_58;
    public static final int STYLEABLE_58_INDEX_0;
    public static final int STYLEABLE_58_INDEX_1;
    public static final int STYLEABLE_58_INDEX_2;
    public static final int STYLEABLE_58_INDEX_3;
    public static final int STYLEABLE_58_INDEX_4;
    public static final int STYLEABLE_58_INDEX_5;
    public static final int STYLEABLE_58_INDEX_6;
    public static final int STYLEABLE_58_INDEX_7;
    public static final int STYLEABLE_58_INDEX_8;
    public static final int STYLEABLE_58_INDEX_9;
    public static final int[] STYLEABLE_59;
    /**
     * Eight entries, but only positions 2 to 6 are named. Positions 0, 1 and 7 need bare numbers.
     */
    public static final int[] STYLEABLE_60;
    public static final int STYLEABLE_60_INDEX_2;
    public static final int STYLEABLE_60_INDEX_3;
    public static final int STYLEABLE_60_INDEX_4;
    public static final int STYLEABLE_60_INDEX_5;
    public static final int STYLEABLE_60_INDEX_6;
    /**
     * Forty-one ids with no position constants.
     */
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    /**
     * Ten ids, with constants 0 to 9.
     */
    public static final int[] STYLEABLE_63;
    public static final int STYLEABLE_63_INDEX_0;
    public static final int STYLEABLE_63_INDEX_1;
    public static final int STYLEABLE_63_INDEX_2;
    public static final int STYLEABLE_63_INDEX_3;
    public static final int STYLEABLE_63_INDEX_4;
    public static final int STYLEABLE_63_INDEX_5;
    public static final int STYLEABLE_63_INDEX_6;
    public static final int STYLEABLE_63_INDEX_7;
    public static final int STYLEABLE_63_INDEX_8;
    public static final int STYLEABLE_63_INDEX_9;
    public static final int[] STYLEABLE_64;
    public static final int STYLEABLE_64_INDEX_0;
    /**
     * STYLEABLE_65 (one id), STYLEABLE_66 (three ids) and STYLEABLE_67 (27 ids) have no position
     * constants.
     */
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int STYLEABLE_68_INDEX_0;
    /**
     * Seventy-five entries, positions 0 to 74. Constants cover 0 to 62 and 65 to 74. Positions 63
     * (2130904123) and 64 (2130904134) have none.
     */
    public static final int[] STYLEABLE_69;
    public static final int STYLEABLE_69_INDEX_0;
    public static final int STYLEABLE_69_INDEX_1;
    public static final int STYLEABLE_69_INDEX_2;
    public static final int STYLEABLE_69_INDEX_3;
    public static final int STYLEABLE_69_INDEX_4;
    public static final int STYLEABLE_69_INDEX_5;
    public static final int STYLEABLE_69_INDEX_6;
    public static final int STYLEABLE_69_INDEX_7;
    public static final int STYLEABLE_69_INDEX_8;
    public static final int STYLEABLE_69_INDEX_9;
    public static final int STYLEABLE_69_INDEX_10;
    public static final int STYLEABLE_69_INDEX_11;
    public static final int STYLEABLE_69_INDEX_12;
    public static final int STYLEABLE_69_INDEX_13;
    public static final int STYLEABLE_69_INDEX_14;
    public static final int STYLEABLE_69_INDEX_15;
    public static final int STYLEABLE_69_INDEX_16;
    public static final int STYLEABLE_69_INDEX_17;
    public static final int STYLEABLE_69_INDEX_18;
    public static final int STYLEABLE_69_INDEX_19;
    public static final int STYLEABLE_69_INDEX_20;
    public static final int STYLEABLE_69_INDEX_21;
    public static final int STYLEABLE_69_INDEX_22;
    public static final int STYLEABLE_69_INDEX_23;
    public static final int STYLEABLE_69_INDEX_24;
    public static final int STYLEABLE_69_INDEX_25;
    public static final int STYLEABLE_69_INDEX_26;
    public static final int STYLEABLE_69_INDEX_27;
    public static final int STYLEABLE_69_INDEX_28;
    public static final int STYLEABLE_69_INDEX_29;
    public static final int STYLEABLE_69_INDEX_30;
    public static final int STYLEABLE_69_INDEX_31;
    public static final int STYLEABLE_69_INDEX_32;
    public static final int STYLEABLE_69_INDEX_33;
    public static final int STYLEABLE_69_INDEX_34;
    public static final int STYLEABLE_69_INDEX_35;
    public static final int STYLEABLE_69_INDEX_36;
    public static final int STYLEABLE_69_INDEX_37;
    public static final int STYLEABLE_69_INDEX_38;
    public static final int STYLEABLE_69_INDEX_39;
    public static final int STYLEABLE_69_INDEX_40;
    public static final int STYLEABLE_69_INDEX_41;
    public static final int STYLEABLE_69_INDEX_42;
    public static final int STYLEABLE_69_INDEX_43;
    public static final int STYLEABLE_69_INDEX_44;
    public static final int STYLEABLE_69_INDEX_45;
    public static final int STYLEABLE_69_INDEX_46;
    public static final int STYLEABLE_69_INDEX_47;
    public static final int STYLEABLE_69_INDEX_48;
    public static final int STYLEABLE_69_INDEX_49;
    public static final int STYLEABLE_69_INDEX_50;
    public static final int STYLEABLE_69_INDEX_51;
    public static final int STYLEABLE_69_INDEX_52;
    public static final int STYLEABLE_69_INDEX_53;
    public static final int STYLEABLE_69_INDEX_54;
    public static final int STYLEABLE_69_INDEX_55;
    public static final int STYLEABLE_69_INDEX_56;
    public static final int STYLEABLE_69_INDEX_57;
    public static final int STYLEABLE_69_INDEX_58;
    public static final int STYLEABLE_69_INDEX_59;
    public static final int STYLEABLE_69_INDEX_60;
    public static final int STYLEABLE_69_INDEX_61;
    public static final int STYLEABLE_69_INDEX_62;
    public static final int STYLEABLE_69_INDEX_65;
    public static final int STYLEABLE_69_INDEX_66;
    public static final int STYLEABLE_69_INDEX_67;
    public static final int STYLEABLE_69_INDEX_68;
    public static final int STYLEABLE_69_INDEX_69;
    public static final int STYLEABLE_69_INDEX_70;
    public static final int STYLEABLE_69_INDEX_71;
    public static final int STYLEABLE_69_INDEX_72;
    public static final int STYLEABLE_69_INDEX_73;
    public static final int STYLEABLE_69_INDEX_74;
    /**
     * Three ids, with constants 0 to 2.
     */
    public static final int[] STYLEABLE_70;
    public static final int STYLEABLE_70_INDEX_0;
    public static final int STYLEABLE_70_INDEX_1;
    public static final int STYLEABLE_70_INDEX_2;
    /**
     * Nine ids with no position constants. This is the last field the static block assigns.
     */
    public static final int[] STYLEABLE_71;

    static {
        // The static block runs once, on the first initialization of the class, and executes its
        // statements in order. Each array literal creates a new array whose length is the count of
        // listed values: nine here, so positions 0 to 8. Every declared index constant in this
        // class is below the length of its own array, so reading array[constant] stays in bounds.
        STYLEABLE_1 = new int[]{16842964, 16843919, 16844096, 2130903500, 2130903531, 2130903835, 2130903836, 2130903837, 2130904208};
        // Each constant is set to the position it names. STYLEABLE_1_INDEX_3 is 3, so it reads
        // 2130903500, and STYLEABLE_1_INDEX_8 reads the last entry, 2130904208.
        STYLEABLE_1_INDEX_0 = 0;
        STYLEABLE_1_INDEX_1 = 1;
        STYLEABLE_1_INDEX_2 = 2;
        STYLEABLE_1_INDEX_3 = 3;
        STYLEABLE_1_INDEX_4 = 4;
        STYLEABLE_1_INDEX_5 = 5;
        STYLEABLE_1_INDEX_6 = 6;
        STYLEABLE_1_INDEX_7 = 7;
        STYLEABLE_1_INDEX_8 = 8;
        // No index assignments follow this array or STYLEABLE_4, because neither has position
        // constants declared.
        STYLEABLE_2 = new int[]{2130904199, 2130904200, 2130904204, 2130904205};
        STYLEABLE_3 = new int[]{2130903831, 2130903832, 2130903833};
        STYLEABLE_3_INDEX_0 = 0;
        STYLEABLE_3_INDEX_1 = 1;
        STYLEABLE_3_INDEX_2 = 2;
        STYLEABLE_4 = new int[]{2130903108, 2130903120, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903676, 2130903677, 2130903758, 2130903926, 2130903930, 2130904015, 2130904017, 2130904448, 2130904449};
        // The assignments that follow start at INDEX_1, so STYLEABLE_5_INDEX_1 reads 2130903661,
        // and position 0 (16843065) is left without a name.
        STYLEABLE_5 = new int[]{16843065, 2130903661, 2130903700, 2130903703, 2130903708, 2130903941, 2130904147, 2130904149, 2130904409, 2130904412, 2130904429, 2130904458, 2130904464, 2130904466, 2130904467, 2130904468};
        STYLEABLE_5_INDEX_1 = 1;
        STYLEABLE_5_INDEX_2 = 2;
        STYLEABLE_5_INDEX_3 = 3;
        STYLEABLE_5_INDEX_4 = 4;
        STYLEABLE_5_INDEX_5 = 5;
        STYLEABLE_5_INDEX_6 = 6;
        STYLEABLE_5_INDEX_7 = 7;
        STYLEABLE_5_INDEX_8 = 8;
        STYLEABLE_5_INDEX_9 = 9;
        STYLEABLE_5_INDEX_10 = 10;
        STYLEABLE_5_INDEX_11 = 11;
        STYLEABLE_5_INDEX_12 = 12;
        STYLEABLE_5_INDEX_13 = 13;
        STYLEABLE_5_INDEX_14 = 14;
        STYLEABLE_5_INDEX_15 = 15;
        STYLEABLE_6 = new int[]{2130903086, 2130903128, 2130903500, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903665, 2130903936, 2130904007, 2130904029, 2130904031, 2130904032, 2130904096};
        STYLEABLE_7 = new int[]{16843072, 2130903367, 2130903721, 2130904123, 2130904134};
        // Twenty-five values. The first five match the first five of STYLEABLE_60, so INDEX_2 to
        // INDEX_4 read the same ids in both arrays. At position 5 they differ: 2130903155 here,
        // 2130903412 there.
        STYLEABLE_8 = new int[]{16843039, 16843040, 16843840, 2130903128, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903161, 2130903162, 2130903163, 2130903164, 2130903637, 2130903864, 2130903865, 2130903866, 2130904029, 2130904031, 2130904032, 2130904036, 2130904123, 2130904134, 2130904146};
        STYLEABLE_8_INDEX_0 = 0;
        STYLEABLE_8_INDEX_1 = 1;
        STYLEABLE_8_INDEX_2 = 2;
        STYLEABLE_8_INDEX_3 = 3;
        STYLEABLE_8_INDEX_4 = 4;
        STYLEABLE_8_INDEX_5 = 5;
        STYLEABLE_8_INDEX_6 = 6;
        STYLEABLE_8_INDEX_7 = 7;
        STYLEABLE_8_INDEX_8 = 8;
        STYLEABLE_8_INDEX_9 = 9;
        STYLEABLE_8_INDEX_10 = 10;
        STYLEABLE_8_INDEX_11 = 11;
        STYLEABLE_8_INDEX_12 = 12;
        STYLEABLE_8_INDEX_13 = 13;
        STYLEABLE_8_INDEX_14 = 14;
        STYLEABLE_8_INDEX_15 = 15;
        STYLEABLE_8_INDEX_16 = 16;
        STYLEABLE_8_INDEX_17 = 17;
        STYLEABLE_8_INDEX_18 = 18;
        STYLEABLE_8_INDEX_19 = 19;
        STYLEABLE_8_INDEX_20 = 20;
        STYLEABLE_8_INDEX_21 = 21;
        STYLEABLE_8_INDEX_22 = 22;
        // This jumps from 22 to 24. STYLEABLE_8_INDEX_24 reads the final entry, 2130904146, and
        // position 23 stays unnamed.
        STYLEABLE_8_INDEX_24 = 24;
        STYLEABLE_9 = new int[]{2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224};
        STYLEABLE_9_INDEX_0 = 0;
        // Since position 2 has no constant, the named entries near the start read 16842804 at
        // INDEX_0, 16842901 at INDEX_1 and 16842923 at INDEX_3.
        STYLEABLE_10 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903234, 2130903235, 2130903239, 2130903240, 2130903243, 2130903244, 2130903245, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903258, 2130903259, 2130903260, 2130903262, 2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903517, 2130903662, 2130903680, 2130903685, 2130904099, 2130904123, 2130904134, 2130904152, 2130904329, 2130904344};
        STYLEABLE_10_INDEX_0 = 0;
        STYLEABLE_10_INDEX_1 = 1;
        STYLEABLE_10_INDEX_3 = 3;
        STYLEABLE_10_INDEX_4 = 4;
        STYLEABLE_10_INDEX_5 = 5;
        STYLEABLE_10_INDEX_6 = 6;
        STYLEABLE_10_INDEX_7 = 7;
        STYLEABLE_10_INDEX_8 = 8;
        STYLEABLE_10_INDEX_9 = 9;
        STYLEABLE_10_INDEX_10 = 10;
        STYLEABLE_10_INDEX_11 = 11;
        STYLEABLE_10_INDEX_12 = 12;
        STYLEABLE_10_INDEX_13 = 13;
        STYLEABLE_10_INDEX_14 = 14;
        STYLEABLE_10_INDEX_15 = 15;
        STYLEABLE_10_INDEX_16 = 16;
        STYLEABLE_10_INDEX_17 = 17;
        STYLEABLE_10_INDEX_18 = 18;
        STYLEABLE_10_INDEX_19 = 19;
        STYLEABLE_10_INDEX_20 = 20;
        STYLEABLE_10_INDEX_21 = 21;
        STYLEABLE_10_INDEX_22 = 22;
        STYLEABLE_10_INDEX_23 = 23;
        STYLEABLE_10_INDEX_24 = 24;
        STYLEABLE_10_INDEX_25 = 25;
        STYLEABLE_10_INDEX_26 = 26;
        STYLEABLE_10_INDEX_27 = 27;
        STYLEABLE_10_INDEX_28 = 28;
        STYLEABLE_10_INDEX_29 = 29;
        STYLEABLE_10_INDEX_30 = 30;
        STYLEABLE_10_INDEX_31 = 31;
        STYLEABLE_10_INDEX_32 = 32;
        STYLEABLE_10_INDEX_33 = 33;
        STYLEABLE_10_INDEX_34 = 34;
        STYLEABLE_10_INDEX_35 = 35;
        STYLEABLE_10_INDEX_36 = 36;
        STYLEABLE_10_INDEX_37 = 37;
        // This skips 38. STYLEABLE_10_INDEX_39 reads 2130904152, and INDEX_41 reads the last
        // entry, 2130904344.
        STYLEABLE_10_INDEX_39 = 39;
        STYLEABLE_10_INDEX_40 = 40;
        STYLEABLE_10_INDEX_41 = 41;
        STYLEABLE_11 = new int[]{2130903233, 2130903254, 2130903255, 2130903256, 2130904120, 2130904164, 2130904165};
        STYLEABLE_11_INDEX_0 = 0;
        STYLEABLE_11_INDEX_1 = 1;
        STYLEABLE_11_INDEX_2 = 2;
        STYLEABLE_11_INDEX_3 = 3;
        STYLEABLE_11_INDEX_4 = 4;
        STYLEABLE_11_INDEX_5 = 5;
        STYLEABLE_11_INDEX_6 = 6;
        STYLEABLE_12 = new int[]{2130903699, 2130903702, 2130903704, 2130903706, 2130903707};
        STYLEABLE_12_INDEX_0 = 0;
        STYLEABLE_12_INDEX_1 = 1;
        STYLEABLE_12_INDEX_2 = 2;
        STYLEABLE_12_INDEX_3 = 3;
        STYLEABLE_12_INDEX_4 = 4;
        STYLEABLE_13 = new int[]{2130903274, 2130903277};
        STYLEABLE_13_INDEX_0 = 0;
        STYLEABLE_13_INDEX_1 = 1;
        STYLEABLE_14 = new int[]{2130903275, 2130903898, 2130904121};
        STYLEABLE_14_INDEX_0 = 0;
        STYLEABLE_14_INDEX_1 = 1;
        STYLEABLE_14_INDEX_2 = 2;
        // Thirty-three values with no position assignments after them. The same holds for
        // STYLEABLE_16 and STYLEABLE_17.
        STYLEABLE_15 = new int[]{2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903408, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903564, 2130903632, 2130903929, 2130904107, 2130904109, 2130904209, 2130904220, 2130904222, 2130904379, 2130904381, 2130904382, 2130904389, 2130904390, 2130904393, 2130904396};
        STYLEABLE_16 = new int[]{2130903769, 2130903770};
        STYLEABLE_17 = new int[]{2130903128, 2130904029, 2130904036};
        // The assignments that follow skip position 1. INDEX_0 reads 2130903289, and INDEX_2 reads
        // 2130903554.
        STYLEABLE_18 = new int[]{2130903289, 2130903500, 2130903554, 2130903555, 2130903662, 2130904152, 2130904156};
        STYLEABLE_18_INDEX_0 = 0;
        STYLEABLE_18_INDEX_2 = 2;
        STYLEABLE_18_INDEX_3 = 3;
        STYLEABLE_18_INDEX_4 = 4;
        STYLEABLE_18_INDEX_5 = 5;
        STYLEABLE_18_INDEX_6 = 6;
        STYLEABLE_19 = new int[]{2130903152, 2130903153};
        STYLEABLE_19_INDEX_0 = 0;
        STYLEABLE_19_INDEX_1 = 1;
        STYLEABLE_20 = new int[]{16842766, 2130903128, 2130903129, 2130903168, 2130903500, 2130903517, 2130903572, 2130903573, 2130903662, 2130903678, 2130903928, 2130904072, 2130904099, 2130904123, 2130904134, 2130904152, 2130904444};
        // A one-element array: STYLEABLE_21_INDEX_0 reads 2130903152, which is also
        // STYLEABLE_19[0].
        STYLEABLE_21 = new int[]{2130903152};
        STYLEABLE_21_INDEX_0 = 0;
        STYLEABLE_22 = new int[]{2130903128, 2130903862, 2130903864, 2130903865, 2130903866};
        STYLEABLE_23 = new int[]{2130903673, 2130903840};
        STYLEABLE_23_INDEX_0 = 0;
        STYLEABLE_23_INDEX_1 = 1;
        STYLEABLE_24 = new int[]{16843017, 16843264, 2130903634};
        STYLEABLE_24_INDEX_0 = 0;
        STYLEABLE_24_INDEX_1 = 1;
        STYLEABLE_24_INDEX_2 = 2;
        STYLEABLE_25 = new int[]{2130903862, 2130903864, 2130903865, 2130903866, 2130904029, 2130904031, 2130904032, 2130904034, 2130904036};
        STYLEABLE_26 = new int[]{2130903698, 2130903705, 2130904425, 2130904427, 2130904428};
        STYLEABLE_26_INDEX_0 = 0;
        STYLEABLE_26_INDEX_1 = 1;
        STYLEABLE_26_INDEX_2 = 2;
        STYLEABLE_26_INDEX_3 = 3;
        STYLEABLE_26_INDEX_4 = 4;
        STYLEABLE_27 = new int[]{2130903375, 2130903376, 2130903391, 2130903703, 2130903707};
        STYLEABLE_28 = new int[]{2130903121, 2130903122, 2130903123, 2130903124, 2130903128};
        STYLEABLE_28_INDEX_0 = 0;
        STYLEABLE_28_INDEX_1 = 1;
        STYLEABLE_28_INDEX_2 = 2;
        STYLEABLE_28_INDEX_3 = 3;
        STYLEABLE_28_INDEX_4 = 4;
        STYLEABLE_29 = new int[]{2130903867, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872};
        STYLEABLE_30 = new int[]{16843296, 16843916, 2130903492, 2130904159, 2130904160, 2130904161, 2130904162};
        STYLEABLE_30_INDEX_0 = 0;
        STYLEABLE_30_INDEX_1 = 1;
        STYLEABLE_30_INDEX_2 = 2;
        STYLEABLE_30_INDEX_3 = 3;
        STYLEABLE_30_INDEX_4 = 4;
        STYLEABLE_30_INDEX_5 = 5;
        STYLEABLE_30_INDEX_6 = 6;
        STYLEABLE_31 = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903128, 2130903129, 2130903418, 2130903500, 2130903679, 2130903681, 2130903683, 2130903684, 2130903686, 2130903687, 2130904025, 2130904099, 2130904123, 2130904134, 2130904211, 2130904212, 2130904395};
        STYLEABLE_31_INDEX_0 = 0;
        STYLEABLE_31_INDEX_1 = 1;
        STYLEABLE_31_INDEX_2 = 2;
        STYLEABLE_31_INDEX_3 = 3;
        STYLEABLE_31_INDEX_4 = 4;
        STYLEABLE_31_INDEX_5 = 5;
        STYLEABLE_31_INDEX_6 = 6;
        STYLEABLE_31_INDEX_7 = 7;
        STYLEABLE_31_INDEX_8 = 8;
        STYLEABLE_31_INDEX_9 = 9;
        STYLEABLE_31_INDEX_10 = 10;
        STYLEABLE_31_INDEX_11 = 11;
        STYLEABLE_31_INDEX_12 = 12;
        STYLEABLE_31_INDEX_13 = 13;
        STYLEABLE_31_INDEX_14 = 14;
        STYLEABLE_31_INDEX_15 = 15;
        STYLEABLE_31_INDEX_16 = 16;
        STYLEABLE_31_INDEX_17 = 17;
        STYLEABLE_31_INDEX_18 = 18;
        STYLEABLE_31_INDEX_19 = 19;
        // This resumes after the gap at 20. STYLEABLE_31_INDEX_21 reads 2130904211, and INDEX_23
        // reads the final entry, 2130904395.
        STYLEABLE_31_INDEX_21 = 21;
        STYLEABLE_31_INDEX_22 = 22;
        STYLEABLE_31_INDEX_23 = 23;
        STYLEABLE_32 = new int[]{16842766, 16843027, 2130903201, 2130903710, 2130904123, 2130904134};
        STYLEABLE_32_INDEX_0 = 0;
        STYLEABLE_32_INDEX_1 = 1;
        STYLEABLE_32_INDEX_2 = 2;
        STYLEABLE_32_INDEX_3 = 3;
        STYLEABLE_32_INDEX_4 = 4;
        STYLEABLE_32_INDEX_5 = 5;
        // Only four positions get constants. INDEX_2 reads 2130903232, INDEX_4 reads 2130904120,
        // and INDEX_7 reads the last entry, 2130904165.
        STYLEABLE_33 = new int[]{16842766, 16843027, 2130903232, 2130903710, 2130904120, 2130904123, 2130904134, 2130904165};
        STYLEABLE_33_INDEX_0 = 0;
        STYLEABLE_33_INDEX_2 = 2;
        STYLEABLE_33_INDEX_4 = 4;
        STYLEABLE_33_INDEX_7 = 7;
        // Position 0 (16843277) gets no constant, so STYLEABLE_34_INDEX_1 reads 2130903128. After
        // the gap at 6, INDEX_7 reads 2130904083.
        STYLEABLE_34 = new int[]{16843277, 2130903128, 2130903448, 2130903449, 2130903450, 2130903451, 2130904013, 2130904083, 2130904480, 2130904481, 2130904482};
        STYLEABLE_34_INDEX_1 = 1;
        STYLEABLE_34_INDEX_2 = 2;
        STYLEABLE_34_INDEX_3 = 3;
        STYLEABLE_34_INDEX_4 = 4;
        STYLEABLE_34_INDEX_5 = 5;
        STYLEABLE_34_INDEX_7 = 7;
        STYLEABLE_34_INDEX_8 = 8;
        STYLEABLE_34_INDEX_9 = 9;
        STYLEABLE_34_INDEX_10 = 10;
        STYLEABLE_35 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903718, 2130903732, 2130903733, 2130903740, 2130903741, 2130903746};
        STYLEABLE_35_INDEX_0 = 0;
        STYLEABLE_35_INDEX_1 = 1;
        STYLEABLE_35_INDEX_2 = 2;
        STYLEABLE_35_INDEX_3 = 3;
        STYLEABLE_35_INDEX_4 = 4;
        STYLEABLE_35_INDEX_5 = 5;
        STYLEABLE_35_INDEX_6 = 6;
        STYLEABLE_35_INDEX_7 = 7;
        STYLEABLE_35_INDEX_8 = 8;
        STYLEABLE_35_INDEX_9 = 9;
        STYLEABLE_36 = new int[]{16843237, 2130903209, 2130903234, 2130903236, 2130903237, 2130903238, 2130903239, 2130904099, 2130904123, 2130904134, 2130904201, 2130904211, 2130904212};
        STYLEABLE_36_INDEX_0 = 0;
        STYLEABLE_36_INDEX_1 = 1;
        STYLEABLE_36_INDEX_2 = 2;
        STYLEABLE_36_INDEX_3 = 3;
        STYLEABLE_36_INDEX_4 = 4;
        STYLEABLE_36_INDEX_5 = 5;
        STYLEABLE_36_INDEX_6 = 6;
        STYLEABLE_36_INDEX_7 = 7;
        // This skips from 7 to 11. STYLEABLE_36_INDEX_11 reads 2130904211, and INDEX_12 reads
        // 2130904212.
        STYLEABLE_36_INDEX_11 = 11;
        STYLEABLE_36_INDEX_12 = 12;
        STYLEABLE_37 = new int[]{16843015, 2130903193, 2130903195, 2130903197, 2130903198, 2130903204, 2130903225, 2130903241, 2130903519, 2130903526, 2130904446};
        STYLEABLE_37_INDEX_0 = 0;
        STYLEABLE_37_INDEX_1 = 1;
        STYLEABLE_37_INDEX_2 = 2;
        STYLEABLE_37_INDEX_3 = 3;
        STYLEABLE_37_INDEX_4 = 4;
        // This skips 5. STYLEABLE_37_INDEX_6 reads 2130903225, and INDEX_10 reads 2130904446.
        STYLEABLE_37_INDEX_6 = 6;
        STYLEABLE_37_INDEX_7 = 7;
        STYLEABLE_37_INDEX_8 = 8;
        STYLEABLE_37_INDEX_9 = 9;
        STYLEABLE_37_INDEX_10 = 10;
        STYLEABLE_38 = new int[]{2130904202, 2130904203};
        // The constants that follow stop at 3 (2130903472). The fifth value, 2130903760, has no
        // name.
        STYLEABLE_39 = new int[]{2130903467, 2130903469, 2130903470, 2130903472, 2130903760};
        STYLEABLE_39_INDEX_0 = 0;
        STYLEABLE_39_INDEX_1 = 1;
        STYLEABLE_39_INDEX_2 = 2;
        STYLEABLE_39_INDEX_3 = 3;
        STYLEABLE_40 = new int[]{2130903204, 2130904446};
        STYLEABLE_40_INDEX_0 = 0;
        STYLEABLE_40_INDEX_1 = 1;
        STYLEABLE_41 = new int[]{2130904123, 2130904134};
        STYLEABLE_41_INDEX_0 = 0;
        STYLEABLE_41_INDEX_1 = 1;
        STYLEABLE_42 = new int[]{2130903445, 2130904210};
        STYLEABLE_42_INDEX_0 = 0;
        STYLEABLE_42_INDEX_1 = 1;
        STYLEABLE_43 = new int[]{2130904354, 2130904355, 2130904356, 2130904357, 2130904414, 2130904415, 2130904416};
        // 16844159 and 2130903839 sit at positions 2 and 4 here but at positions 1 and 2 in
        // STYLEABLE_45. Each array's own constants point at the right slot.
        STYLEABLE_44 = new int[]{16843958, 16844144, 16844159, 2130903630, 2130903839};
        STYLEABLE_44_INDEX_0 = 0;
        STYLEABLE_44_INDEX_1 = 1;
        STYLEABLE_44_INDEX_2 = 2;
        STYLEABLE_44_INDEX_3 = 3;
        STYLEABLE_44_INDEX_4 = 4;
        STYLEABLE_45 = new int[]{16842804, 16844159, 2130903839};
        STYLEABLE_45_INDEX_0 = 0;
        STYLEABLE_45_INDEX_1 = 1;
        STYLEABLE_45_INDEX_2 = 2;
        STYLEABLE_46 = new int[]{2130903128, 2130903276, 2130903749};
        STYLEABLE_47 = new int[]{2130903859, 2130903861, 2130904007, 2130904221, 2130904380};
        STYLEABLE_47_INDEX_0 = 0;
        STYLEABLE_47_INDEX_1 = 1;
        STYLEABLE_47_INDEX_2 = 2;
        STYLEABLE_47_INDEX_3 = 3;
        STYLEABLE_47_INDEX_4 = 4;
        STYLEABLE_48 = new int[]{16843093, 16843097, 16843173, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903539, 2130903553, 2130903863, 2130904123};
        STYLEABLE_49 = new int[]{2130903079, 2130903128, 2130903500, 2130903674, 2130903675, 2130903682, 2130903716, 2130903717, 2130903719, 2130903722, 2130903724, 2130903725, 2130903729, 2130903730, 2130903731, 2130903743, 2130903744, 2130903745, 2130903746, 2130903753, 2130903754, 2130903757, 2130903933, 2130903935};
        STYLEABLE_50 = new int[]{2130903288, 2130903400, 2130903531, 2130903538, 2130903540, 2130903541, 2130903654, 2130903655, 2130903727, 2130903739, 2130903937, 2130904029, 2130904034, 2130904036, 2130904110, 2130904123, 2130904134, 2130904218};
        STYLEABLE_51 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903171, 2130903469, 2130903470, 2130903490, 2130903500, 2130903514, 2130903654, 2130903717, 2130903720, 2130903723, 2130903724, 2130903725, 2130903726, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903742, 2130903744, 2130903746, 2130903747, 2130903935, 2130904123, 2130904134, 2130904196, 2130904214, 2130904215, 2130904216, 2130904217, 2130904404};
        STYLEABLE_52 = new int[]{2130903898};
        STYLEABLE_52_INDEX_0 = 0;
        STYLEABLE_53 = new int[]{2130903942, 2130904447};
        STYLEABLE_54 = new int[]{2130903711};
        STYLEABLE_55 = new int[]{2130903160};
        STYLEABLE_55_INDEX_0 = 0;
        STYLEABLE_56 = new int[]{16842804, 16843039, 16843087, 16843088, 2130903128, 2130903453, 2130903456, 2130903500, 2130903633, 2130903663, 2130903835, 2130903836, 2130904007, 2130904211, 2130904212, 2130904326, 2130904378};
        STYLEABLE_57 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903097, 2130903098, 2130903111, 2130903118, 2130903128, 2130903278, 2130903366, 2130903455, 2130903638, 2130903654, 2130903663, 2130903688, 2130903762, 2130904079, 2130904080, 2130904111, 2130904112, 2130904113, 2130904219, 2130904229, 2130904445, 2130904456};
        STYLEABLE_58 = new int[]{2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423};
        STYLEABLE_58_INDEX_0 = 0;
        STYLEABLE_58_INDEX_1 = 1;
        STYLEABLE_58_INDEX_2 = 2;
        STYLEABLE_58_INDEX_3 = 3;
        STYLEABLE_58_INDEX_4 = 4;
        STYLEABLE_58_INDEX_5 = 5;
        STYLEABLE_58_INDEX_6 = 6;
        STYLEABLE_58_INDEX_7 = 7;
        STYLEABLE_58_INDEX_8 = 8;
        STYLEABLE_58_INDEX_9 = 9;
        STYLEABLE_59 = new int[]{2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130904123, 2130904134, 2130904211, 2130904212};
        // Only INDEX_2 to INDEX_6 are assigned next. INDEX_5 reads 2130903412, and INDEX_6 reads
        // 2130904123.
        STYLEABLE_60 = new int[]{16843039, 16843040, 16843840, 2130903128, 2130903154, 2130903412, 2130904123, 2130904134};
        STYLEABLE_60_INDEX_2 = 2;
        STYLEABLE_60_INDEX_3 = 3;
        STYLEABLE_60_INDEX_4 = 4;
        STYLEABLE_60_INDEX_5 = 5;
        STYLEABLE_60_INDEX_6 = 6;
        STYLEABLE_61 = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903226, 2130903652, 2130903653, 2130903752, 2130903755, 2130903943, 2130904351, 2130904352, 2130904353, 2130904358, 2130904359, 2130904360, 2130904364, 2130904365, 2130904366, 2130904367, 2130904368, 2130904372, 2130904373, 2130904374, 2130904375, 2130904409, 2130904410, 2130904411, 2130904413, 2130904417, 2130904418, 2130904419, 2130904420, 2130904421, 2130904422, 2130904423, 2130904424, 2130904426, 2130904428};
        STYLEABLE_62 = new int[]{2130904168, 2130904169, 2130904170};
        STYLEABLE_63 = new int[]{16843039, 2130903077, 2130903100, 2130903125, 2130903128, 2130903129, 2130903500, 2130903924, 2130904123, 2130904134};
        STYLEABLE_63_INDEX_0 = 0;
        STYLEABLE_63_INDEX_1 = 1;
        STYLEABLE_63_INDEX_2 = 2;
        STYLEABLE_63_INDEX_3 = 3;
        STYLEABLE_63_INDEX_4 = 4;
        STYLEABLE_63_INDEX_5 = 5;
        STYLEABLE_63_INDEX_6 = 6;
        STYLEABLE_63_INDEX_7 = 7;
        STYLEABLE_63_INDEX_8 = 8;
        STYLEABLE_63_INDEX_9 = 9;
        STYLEABLE_64 = new int[]{2130904469};
        STYLEABLE_64_INDEX_0 = 0;
        STYLEABLE_65 = new int[]{2130904446};
        STYLEABLE_66 = new int[]{16842754, 16842994, 16843087};
        STYLEABLE_67 = new int[]{2130904234, 2130904235, 2130904236, 2130904237, 2130904238, 2130904239, 2130904240, 2130904241, 2130904242, 2130904243, 2130904244, 2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904251, 2130904252, 2130904253, 2130904254, 2130904255, 2130904257, 2130904258, 2130904260, 2130904261, 2130904262};
        STYLEABLE_68 = new int[]{2130904334};
        STYLEABLE_68_INDEX_0 = 0;
        // Seventy-five values. Because positions 63 and 64 are skipped, INDEX_62 reads 2130904070
        // and INDEX_65 reads 2130904189.
        STYLEABLE_69 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903432, 2130903433, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903527, 2130903528, 2130903537, 2130903657, 2130903658, 2130903659, 2130903660, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904054, 2130904055, 2130904056, 2130904068, 2130904069, 2130904070, 2130904123, 2130904134, 2130904189, 2130904190, 2130904191, 2130904192, 2130904193, 2130904194, 2130904195, 2130904226, 2130904227, 2130904228};
        STYLEABLE_69_INDEX_0 = 0;
        STYLEABLE_69_INDEX_1 = 1;
        STYLEABLE_69_INDEX_2 = 2;
        STYLEABLE_69_INDEX_3 = 3;
        STYLEABLE_69_INDEX_4 = 4;
        STYLEABLE_69_INDEX_5 = 5;
        STYLEABLE_69_INDEX_6 = 6;
        STYLEABLE_69_INDEX_7 = 7;
        STYLEABLE_69_INDEX_8 = 8;
        STYLEABLE_69_INDEX_9 = 9;
        STYLEABLE_69_INDEX_10 = 10;
        STYLEABLE_69_INDEX_11 = 11;
        STYLEABLE_69_INDEX_12 = 12;
        STYLEABLE_69_INDEX_13 = 13;
        STYLEABLE_69_INDEX_14 = 14;
        STYLEABLE_69_INDEX_15 = 15;
        STYLEABLE_69_INDEX_16 = 16;
        STYLEABLE_69_INDEX_17 = 17;
        STYLEABLE_69_INDEX_18 = 18;
        STYLEABLE_69_INDEX_19 = 19;
        STYLEABLE_69_INDEX_20 = 20;
        STYLEABLE_69_INDEX_21 = 21;
        STYLEABLE_69_INDEX_22 = 22;
        STYLEABLE_69_INDEX_23 = 23;
        STYLEABLE_69_INDEX_24 = 24;
        STYLEABLE_69_INDEX_25 = 25;
        STYLEABLE_69_INDEX_26 = 26;
        STYLEABLE_69_INDEX_27 = 27;
        STYLEABLE_69_INDEX_28 = 28;
        STYLEABLE_69_INDEX_29 = 29;
        STYLEABLE_69_INDEX_30 = 30;
        STYLEABLE_69_INDEX_31 = 31;
        STYLEABLE_69_INDEX_32 = 32;
        STYLEABLE_69_INDEX_33 = 33;
        STYLEABLE_69_INDEX_34 = 34;
        STYLEABLE_69_INDEX_35 = 35;
        STYLEABLE_69_INDEX_36 = 36;
        STYLEABLE_69_INDEX_37 = 37;
        STYLEABLE_69_INDEX_38 = 38;
        STYLEABLE_69_INDEX_39 = 39;
        STYLEABLE_69_INDEX_40 = 40;
        STYLEABLE_69_INDEX_41 = 41;
        STYLEABLE_69_INDEX_42 = 42;
        STYLEABLE_69_INDEX_43 = 43;
        STYLEABLE_69_INDEX_44 = 44;
        STYLEABLE_69_INDEX_45 = 45;
        STYLEABLE_69_INDEX_46 = 46;
        STYLEABLE_69_INDEX_47 = 47;
        STYLEABLE_69_INDEX_48 = 48;
        STYLEABLE_69_INDEX_49 = 49;
        STYLEABLE_69_INDEX_50 = 50;
        STYLEABLE_69_INDEX_51 = 51;
        STYLEABLE_69_INDEX_52 = 52;
        STYLEABLE_69_INDEX_53 = 53;
        STYLEABLE_69_INDEX_54 = 54;
        STYLEABLE_69_INDEX_55 = 55;
        STYLEABLE_69_INDEX_56 = 56;
        STYLEABLE_69_INDEX_57 = 57;
        STYLEABLE_69_INDEX_58 = 58;
        STYLEABLE_69_INDEX_59 = 59;
        STYLEABLE_69_INDEX_60 = 60;
        STYLEABLE_69_INDEX_61 = 61;
        STYLEABLE_69_INDEX_62 = 62;
        // This resumes after the gap. INDEX_65 through INDEX_74 read the last ten values, ending
        // with 2130904228.
        STYLEABLE_69_INDEX_65 = 65;
        STYLEABLE_69_INDEX_66 = 66;
        STYLEABLE_69_INDEX_67 = 67;
        STYLEABLE_69_INDEX_68 = 68;
        STYLEABLE_69_INDEX_69 = 69;
        STYLEABLE_69_INDEX_70 = 70;
        STYLEABLE_69_INDEX_71 = 71;
        STYLEABLE_69_INDEX_72 = 72;
        STYLEABLE_69_INDEX_73 = 73;
        STYLEABLE_69_INDEX_74 = 74;
        STYLEABLE_70 = new int[]{16842804, 2130903515, 2130903516};
        STYLEABLE_70_INDEX_0 = 0;
        STYLEABLE_70_INDEX_1 = 1;
        STYLEABLE_70_INDEX_2 = 2;
        // The last assignment. Once the block completes, every blank final declared above holds
        // its value.
        STYLEABLE_71 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903128, 2130904151};
    }
}
