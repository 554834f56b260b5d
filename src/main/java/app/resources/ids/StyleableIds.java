/*
 * Holds fixed numeric tables as static members of one abstract class: many int constants named
 * INDEX_ plus a letter and usually a digit, with values from 0 to 73, and 142 int arrays,
 * STYLEABLE_1 to STYLEABLE_142, filled with hexadecimal numbers written starting either 0x101 or
 * 0x7f03. There are no methods and nothing is computed. An element is read by subscripting an
 * array with an index value, as in STYLEABLE_1[INDEX_A5], so the index must be smaller than that
 * array's length or the read throws. The index values are compile-time constants that are copied
 * into the code using them, while the arrays are built once, when the class is initialized, and
 * then shared.
 */
package app.resources.ids;

/**
 * Declared abstract although it has no abstract methods and no instance members, so it works
 * purely as a holder whose members are reached through the class name, as StyleableIds.INDEX_A0 or
 * StyleableIds.STYLEABLE_1. No constructor is written, so Java supplies a default one, and only a
 * subclass could ever produce an instance.
 */
public abstract class StyleableIds {

   /**
    * Every INDEX_ field is a static final int with a literal initializer, which makes it a
    * compile-time constant. The Java compiler copies the number into each class that reads it, so
    * a changed value here reaches compiled callers only once they are recompiled. Reading one of
    * these constants from another class does not trigger initialization of this class.
    */
   public static final int INDEX_A0 = 7;
   /**
    * INDEX_A1 continues an ascending run that adds one per letter: INDEX_a1 to INDEX_z1 take 5 to
    * 30, INDEX_A1 to INDEX_G1 take 31 to 37, and INDEX_H1 then jumps to 39, so no name in this
    * class holds 38.
    */
   public static final int INDEX_A1 = 31;
   /**
    * INDEX_A3, INDEX_A4 and INDEX_A6 all equal 4, and many other names repeat values; 0 alone is
    * held by INDEX_G, INDEX_H3, INDEX_K6, INDEX_M6 and others. Equal constants compile to the same
    * number, so a subscript cannot show which name produced it, and swapping one name for another
    * with the same value changes nothing at runtime.
    */
   public static final int INDEX_A3 = 4;
   public static final int INDEX_A4 = 4;
   public static final int INDEX_A5 = 2;
   public static final int INDEX_A6 = 4;
   /**
    * INDEX_A7 = 40 lies inside the longest run here. INDEX_a7 starts it at 14 and each later
    * letter adds one, lower case first and then upper case, up to INDEX_V7 = 61. INDEX_W7 jumps to
    * 64, leaving 62 and 63 unnamed, INDEX_Z7 reaches 67, and INDEX_a8 to INDEX_f8 carry the run on
    * from 68 to 73.
    */
   public static final int INDEX_A7 = 40;
   /**
    * The 0-suffixed names form separate runs: INDEX_A0 to INDEX_O0 count 7 to 21 and INDEX_P0
    * skips to 23, INDEX_i0 to INDEX_p0 count 1 to 8, INDEX_t0 to INDEX_z0 count 0 to 6, and
    * INDEX_V0 to INDEX_Z0 count 0 to 4. The suffix therefore does not fix the number, and each
    * value has to be read from its own line.
    */
   public static final int INDEX_B0 = 8;
   public static final int INDEX_B1 = 32;
   public static final int INDEX_B3 = 5;
   public static final int INDEX_B5 = 3;
   public static final int INDEX_B6 = 5;
   public static final int INDEX_B7 = 41;
   public static final int INDEX_C0 = 9;
   public static final int INDEX_C1 = 33;
   public static final int INDEX_C3 = 7;
   public static final int INDEX_C5 = 4;
   public static final int INDEX_C6 = 6;
   public static final int INDEX_C7 = 42;
   public static final int INDEX_D0 = 10;
   public static final int INDEX_D1 = 34;
   public static final int INDEX_D3 = 8;
   public static final int INDEX_D5 = 5;
   public static final int INDEX_D6 = 7;
   public static final int INDEX_D7 = 43;
   public static final int INDEX_E0 = 11;
   public static final int INDEX_E1 = 35;
   public static final int INDEX_E3 = 9;
   public static final int INDEX_E5 = 6;
   public static final int INDEX_E6 = 8;
   public static final int INDEX_E7 = 44;
   public static final int INDEX_F0 = 12;
   public static final int INDEX_F1 = 36;
   public static final int INDEX_F3 = 10;
   public static final int INDEX_F5 = 7;
   public static final int INDEX_F6 = 9;
   public static final int INDEX_F7 = 45;
   /**
    * The single upper-case names INDEX_G to INDEX_Z count 0 to 19 with no gaps, and INDEX_a0 to
    * INDEX_g0 continue that count from 20 to 26. The single lower-case names form shorter runs:
    * INDEX_l to INDEX_t take 0 to 8, and INDEX_w to INDEX_y take 0 to 2.
    */
   public static final int INDEX_G = 0;
   public static final int INDEX_G0 = 13;
   public static final int INDEX_G1 = 37;
   public static final int INDEX_G5 = 8;
   public static final int INDEX_G6 = 10;
   public static final int INDEX_G7 = 46;
   public static final int INDEX_H = 1;
   public static final int INDEX_H0 = 14;
   public static final int INDEX_H1 = 39;
   public static final int INDEX_H3 = 0;
   public static final int INDEX_H5 = 9;
   /**
    * The upper-case 6-suffixed names count from INDEX_A6 = 4 to INDEX_G6 = 10. INDEX_H6 then skips
    * 11 to reach 12, and INDEX_I6 skips 13 to reach 14. In the lower-case run, INDEX_a6 to
    * INDEX_u6 count 6 to 26 and include 11 and 13, as INDEX_f6 and INDEX_h6.
    */
   public static final int INDEX_H6 = 12;
   public static final int INDEX_H7 = 47;
   public static final int INDEX_I = 2;
   public static final int INDEX_I0 = 15;
   public static final int INDEX_I1 = 40;
   public static final int INDEX_I3 = 1;
   public static final int INDEX_I6 = 14;
   public static final int INDEX_I7 = 48;
   public static final int INDEX_J = 3;
   public static final int INDEX_J0 = 16;
   public static final int INDEX_J1 = 41;
   /**
    * The 2-suffixed names restart at zero in several short runs: INDEX_J2 and INDEX_K2 take 0 and
    * 1, INDEX_P2 to INDEX_V2 take 0 to 6, INDEX_X2 to INDEX_Z2 take 0 to 2, and INDEX_r2 to
    * INDEX_t2 take 0 to 2. INDEX_V2 = 6, the largest of them, needs an array of at least seven
    * elements.
    */
   public static final int INDEX_J2 = 0;
   public static final int INDEX_J3 = 2;
   public static final int INDEX_J7 = 49;
   public static final int INDEX_K = 4;
   public static final int INDEX_K0 = 17;
   public static final int INDEX_K2 = 1;
   public static final int INDEX_K3 = 3;
   /**
    * INDEX_K6 and INDEX_M6 both hold 0, and INDEX_N6 counts on from 1 to INDEX_Z6 = 13, so two
    * names share the first position in this stretch.
    */
   public static final int INDEX_K6 = 0;
   public static final int INDEX_K7 = 50;
   public static final int INDEX_L = 5;
   public static final int INDEX_L0 = 18;
   public static final int INDEX_L3 = 4;
   public static final int INDEX_L7 = 51;
   public static final int INDEX_M = 6;
   public static final int INDEX_M0 = 19;
   public static final int INDEX_M3 = 5;
   public static final int INDEX_M6 = 0;
   public static final int INDEX_M7 = 52;
   public static final int INDEX_N = 7;
   public static final int INDEX_N0 = 20;
   public static final int INDEX_N1 = 0;
   public static final int INDEX_N3 = 6;
   public static final int INDEX_N6 = 1;
   public static final int INDEX_N7 = 53;
   public static final int INDEX_O = 8;
   public static final int INDEX_O0 = 21;
   public static final int INDEX_O1 = 1;
   public static final int INDEX_O3 = 7;
   public static final int INDEX_O6 = 2;
   public static final int INDEX_O7 = 54;
   public static final int INDEX_P = 9;
   /**
    * INDEX_P0 = 23 follows INDEX_O0 = 21, so no 0-suffixed upper-case name holds 22, although
    * INDEX_c0 = 22 does.
    */
   public static final int INDEX_P0 = 23;
   public static final int INDEX_P2 = 0;
   public static final int INDEX_P3 = 8;
   public static final int INDEX_P6 = 3;
   public static final int INDEX_P7 = 55;
   public static final int INDEX_Q = 10;
   public static final int INDEX_Q1 = 0;
   public static final int INDEX_Q2 = 1;
   public static final int INDEX_Q3 = 9;
   /**
    * Several 5-suffixed runs start at 0: INDEX_Q5 to INDEX_S5, INDEX_U5 to INDEX_Z5, INDEX_e5 to
    * INDEX_n5, and INDEX_y5 and INDEX_z5. INDEX_q5 to INDEX_u5 count 2 to 6, and INDEX_A5 to
    * INDEX_H5 count 2 to 9.
    */
   public static final int INDEX_Q5 = 0;
   public static final int INDEX_Q6 = 4;
   public static final int INDEX_Q7 = 56;
   public static final int INDEX_R = 11;
   public static final int INDEX_R1 = 1;
   public static final int INDEX_R2 = 2;
   public static final int INDEX_R5 = 1;
   public static final int INDEX_R6 = 5;
   public static final int INDEX_R7 = 57;
   public static final int INDEX_S = 12;
   public static final int INDEX_S1 = 2;
   public static final int INDEX_S2 = 3;
   public static final int INDEX_S5 = 2;
   public static final int INDEX_S6 = 6;
   public static final int INDEX_S7 = 58;
   public static final int INDEX_T = 13;
   public static final int INDEX_T2 = 4;
   /**
    * The 3-suffixed names run from INDEX_H3 to INDEX_Q3 as 0 to 9 and from INDEX_T3 to INDEX_X3 as
    * 0 to 4. INDEX_Y3 then skips 5 to reach 6. In other runs, INDEX_C3 skips 6 after INDEX_B3 = 5,
    * and INDEX_o3 skips 17 and 18 after INDEX_n3 = 16.
    */
   public static final int INDEX_T3 = 0;
   public static final int INDEX_T6 = 7;
   public static final int INDEX_T7 = 59;
   public static final int INDEX_U = 14;
   public static final int INDEX_U2 = 5;
   public static final int INDEX_U3 = 1;
   /**
    * The 4-suffixed names stay between 0 and 4, except INDEX_a4 to INDEX_c4 at 8 to 10. Reading
    * with INDEX_A4 = 4 needs at least five elements, and reading with INDEX_c4 = 10 needs at least
    * eleven.
    */
   public static final int INDEX_U4 = 0;
   public static final int INDEX_U5 = 0;
   public static final int INDEX_U6 = 8;
   public static final int INDEX_U7 = 60;
   public static final int INDEX_V = 15;
   public static final int INDEX_V0 = 0;
   public static final int INDEX_V2 = 6;
   public static final int INDEX_V3 = 2;
   public static final int INDEX_V5 = 1;
   public static final int INDEX_V6 = 9;
   public static final int INDEX_V7 = 61;
   public static final int INDEX_W = 16;
   public static final int INDEX_W0 = 1;
   public static final int INDEX_W3 = 3;
   public static final int INDEX_W5 = 2;
   public static final int INDEX_W6 = 10;
   /**
    * INDEX_W7 = 64 follows INDEX_V7 = 61; no name in this class holds 62 or 63.
    */
   public static final int INDEX_W7 = 64;
   public static final int INDEX_X = 17;
   public static final int INDEX_X0 = 2;
   public static final int INDEX_X2 = 0;
   public static final int INDEX_X3 = 4;
   public static final int INDEX_X5 = 3;
   public static final int INDEX_X6 = 11;
   public static final int INDEX_X7 = 65;
   public static final int INDEX_Y = 18;
   public static final int INDEX_Y0 = 3;
   public static final int INDEX_Y2 = 1;
   public static final int INDEX_Y3 = 6;
   public static final int INDEX_Y5 = 4;
   public static final int INDEX_Y6 = 12;
   public static final int INDEX_Y7 = 66;
   public static final int INDEX_Z = 19;
   public static final int INDEX_Z0 = 4;
   public static final int INDEX_Z2 = 2;
   public static final int INDEX_Z3 = 7;
   public static final int INDEX_Z5 = 5;
   public static final int INDEX_Z6 = 13;
   public static final int INDEX_Z7 = 67;
   /**
    * INDEX_a0 = 20 continues the count from INDEX_Z = 19, not from the other 0-suffixed names, and
    * sits just one below INDEX_O0 = 21. Similar-looking names can therefore be one position apart
    * or many positions apart.
    */
   public static final int INDEX_a0 = 20;
   public static final int INDEX_a1 = 5;
   public static final int INDEX_a3 = 3;
   public static final int INDEX_a4 = 8;
   public static final int INDEX_a5 = 0;
   public static final int INDEX_a6 = 6;
   public static final int INDEX_a7 = 14;
   public static final int INDEX_a8 = 68;
   public static final int INDEX_b0 = 21;
   public static final int INDEX_b1 = 6;
   public static final int INDEX_b3 = 4;
   public static final int INDEX_b4 = 9;
   public static final int INDEX_b6 = 7;
   public static final int INDEX_b7 = 15;
   public static final int INDEX_b8 = 69;
   public static final int INDEX_c0 = 22;
   public static final int INDEX_c1 = 7;
   public static final int INDEX_c3 = 5;
   public static final int INDEX_c4 = 10;
   public static final int INDEX_c6 = 8;
   public static final int INDEX_c7 = 16;
   public static final int INDEX_c8 = 70;
   public static final int INDEX_d0 = 23;
   public static final int INDEX_d1 = 8;
   public static final int INDEX_d3 = 6;
   public static final int INDEX_d6 = 9;
   public static final int INDEX_d7 = 17;
   public static final int INDEX_d8 = 71;
   public static final int INDEX_e0 = 24;
   public static final int INDEX_e1 = 9;
   public static final int INDEX_e3 = 7;
   public static final int INDEX_e5 = 0;
   public static final int INDEX_e6 = 10;
   public static final int INDEX_e7 = 18;
   public static final int INDEX_e8 = 72;
   public static final int INDEX_f0 = 25;
   public static final int INDEX_f1 = 10;
   public static final int INDEX_f3 = 8;
   public static final int INDEX_f5 = 1;
   public static final int INDEX_f6 = 11;
   public static final int INDEX_f7 = 19;
   /**
    * INDEX_f8 = 73 is the largest value among these constants, so an array read with it needs at
    * least 74 elements. STYLEABLE_1, with 29 elements, would throw ArrayIndexOutOfBoundsException.
    * STYLEABLE_132, with exactly 74 elements, returns its last element, 0x7f03042b.
    */
   public static final int INDEX_f8 = 73;
   public static final int INDEX_g0 = 26;
   public static final int INDEX_g1 = 11;
   public static final int INDEX_g3 = 9;
   public static final int INDEX_g4 = 0;
   public static final int INDEX_g5 = 2;
   public static final int INDEX_g6 = 12;
   public static final int INDEX_g7 = 20;
   public static final int INDEX_h1 = 12;
   public static final int INDEX_h3 = 10;
   public static final int INDEX_h4 = 1;
   public static final int INDEX_h5 = 3;
   public static final int INDEX_h6 = 13;
   public static final int INDEX_h7 = 21;
   /**
    * INDEX_h8, INDEX_i8 and INDEX_j8 count 0 to 2, far below INDEX_a8 to INDEX_f8 at 68 to 73,
    * although all of them share the 8 suffix.
    */
   public static final int INDEX_h8 = 0;
   public static final int INDEX_i0 = 1;
   public static final int INDEX_i1 = 13;
   public static final int INDEX_i2 = 0;
   public static final int INDEX_i3 = 11;
   public static final int INDEX_i5 = 4;
   public static final int INDEX_i6 = 14;
   public static final int INDEX_i7 = 22;
   public static final int INDEX_i8 = 1;
   public static final int INDEX_j0 = 2;
   public static final int INDEX_j1 = 14;
   public static final int INDEX_j2 = 1;
   public static final int INDEX_j3 = 12;
   public static final int INDEX_j4 = 0;
   public static final int INDEX_j5 = 5;
   public static final int INDEX_j6 = 15;
   public static final int INDEX_j7 = 23;
   public static final int INDEX_j8 = 2;
   public static final int INDEX_k0 = 3;
   public static final int INDEX_k1 = 15;
   public static final int INDEX_k3 = 13;
   public static final int INDEX_k4 = 1;
   public static final int INDEX_k5 = 6;
   public static final int INDEX_k6 = 16;
   public static final int INDEX_k7 = 24;
   public static final int INDEX_l = 0;
   public static final int INDEX_l0 = 4;
   public static final int INDEX_l1 = 16;
   public static final int INDEX_l3 = 14;
   public static final int INDEX_l5 = 7;
   public static final int INDEX_l6 = 17;
   public static final int INDEX_l7 = 25;
   public static final int INDEX_m = 1;
   public static final int INDEX_m0 = 5;
   public static final int INDEX_m1 = 17;
   public static final int INDEX_m2 = 0;
   public static final int INDEX_m3 = 15;
   public static final int INDEX_m5 = 8;
   public static final int INDEX_m6 = 18;
   public static final int INDEX_m7 = 26;
   public static final int INDEX_n = 2;
   public static final int INDEX_n0 = 6;
   public static final int INDEX_n1 = 18;
   public static final int INDEX_n3 = 16;
   public static final int INDEX_n4 = 0;
   public static final int INDEX_n5 = 9;
   public static final int INDEX_n6 = 19;
   public static final int INDEX_n7 = 27;
   public static final int INDEX_o = 3;
   public static final int INDEX_o0 = 7;
   public static final int INDEX_o1 = 19;
   /**
    * INDEX_o3 and INDEX_o1 are both 19, and INDEX_p3 and INDEX_p1 are both 20; runs with different
    * suffixes can meet at the same values.
    */
   public static final int INDEX_o3 = 19;
   public static final int INDEX_o4 = 1;
   public static final int INDEX_o6 = 20;
   public static final int INDEX_o7 = 28;
   public static final int INDEX_p = 4;
   public static final int INDEX_p0 = 8;
   public static final int INDEX_p1 = 20;
   public static final int INDEX_p3 = 20;
   public static final int INDEX_p4 = 2;
   public static final int INDEX_p6 = 21;
   public static final int INDEX_p7 = 29;
   public static final int INDEX_q = 5;
   public static final int INDEX_q1 = 21;
   public static final int INDEX_q3 = 21;
   public static final int INDEX_q5 = 2;
   public static final int INDEX_q6 = 22;
   public static final int INDEX_q7 = 30;
   public static final int INDEX_r = 6;
   public static final int INDEX_r1 = 22;
   public static final int INDEX_r2 = 0;
   public static final int INDEX_r4 = 0;
   public static final int INDEX_r5 = 3;
   public static final int INDEX_r6 = 23;
   public static final int INDEX_r7 = 31;
   public static final int INDEX_s = 7;
   public static final int INDEX_s1 = 23;
   public static final int INDEX_s2 = 1;
   public static final int INDEX_s3 = 0;
   public static final int INDEX_s4 = 1;
   public static final int INDEX_s5 = 4;
   public static final int INDEX_s6 = 24;
   public static final int INDEX_s7 = 32;
   public static final int INDEX_t = 8;
   public static final int INDEX_t0 = 0;
   public static final int INDEX_t1 = 24;
   public static final int INDEX_t2 = 2;
   public static final int INDEX_t3 = 1;
   public static final int INDEX_t4 = 2;
   public static final int INDEX_t5 = 5;
   public static final int INDEX_t6 = 25;
   public static final int INDEX_t7 = 33;
   public static final int INDEX_u0 = 1;
   public static final int INDEX_u1 = 25;
   public static final int INDEX_u3 = 2;
   public static final int INDEX_u5 = 6;
   public static final int INDEX_u6 = 26;
   public static final int INDEX_u7 = 34;
   public static final int INDEX_v0 = 2;
   public static final int INDEX_v1 = 26;
   public static final int INDEX_v3 = 3;
   public static final int INDEX_v7 = 35;
   public static final int INDEX_w = 0;
   public static final int INDEX_w0 = 3;
   public static final int INDEX_w1 = 27;
   public static final int INDEX_w4 = 0;
   public static final int INDEX_w6 = 0;
   public static final int INDEX_w7 = 36;
   public static final int INDEX_x = 1;
   public static final int INDEX_x0 = 4;
   public static final int INDEX_x1 = 28;
   public static final int INDEX_x3 = 1;
   public static final int INDEX_x4 = 1;
   public static final int INDEX_x6 = 1;
   public static final int INDEX_x7 = 37;
   public static final int INDEX_y = 2;
   public static final int INDEX_y0 = 5;
   public static final int INDEX_y1 = 29;
   public static final int INDEX_y3 = 2;
   public static final int INDEX_y4 = 2;
   public static final int INDEX_y5 = 0;
   public static final int INDEX_y6 = 2;
   public static final int INDEX_y7 = 38;
   public static final int INDEX_z0 = 6;
   public static final int INDEX_z1 = 30;
   public static final int INDEX_z3 = 3;
   public static final int INDEX_z4 = 3;
   public static final int INDEX_z5 = 1;
   public static final int INDEX_z6 = 3;
   /**
    * The fields are listed in name order, with upper case before lower case, rather than in value
    * order. To find every name holding a given number, search by value instead of by position.
    */
   public static final int INDEX_z7 = 39;
   /**
    * Each STYLEABLE_ array is a static final int[] created once during class initialization; final
    * fixes only the reference, and every reader gets the same array object. STYLEABLE_1 has 29
    * elements, so its valid subscripts are 0 to 28. For example, STYLEABLE_1[INDEX_A5], with
    * INDEX_A5 = 2, returns 0x7f030059, while STYLEABLE_1[INDEX_A1], with 31, throws
    * ArrayIndexOutOfBoundsException.
    */
   public static final int[] STYLEABLE_1 = new int[]{0x7f030051, 0x7f030058, 0x7f030059, 0x7f030147, 0x7f030148, 0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f030175, 0x7f030188, 0x7f030189, 0x7f0301a9, 0x7f03022a, 0x7f030232, 0x7f030238, 0x7f030239, 0x7f03023d, 0x7f030250, 0x7f030266, 0x7f0302e3, 0x7f030367, 0x7f030399, 0x7f0303a0, 0x7f0303a1, 0x7f030424, 0x7f030428, 0x7f0304ad, 0x7f0304bb};
   /**
    * This array has one element, so only subscript 0 is valid, and only index constants equal to
    * 0, such as INDEX_G or INDEX_K6, can read it without an exception. Its single value,
    * 0x10100b3, is also the first element of STYLEABLE_43, STYLEABLE_68 and STYLEABLE_101.
    */
   public static final int[] STYLEABLE_2 = new int[]{0x10100b3};
   /**
    * Its only element, 0x101013f, is also the first element of STYLEABLE_27, but it sits at index
    * 4 in STYLEABLE_135. A subscript that finds a number in one array says nothing about where
    * that number sits in another.
    */
   public static final int[] STYLEABLE_3 = new int[]{0x101013f};
   /**
    * This array has zero length, like STYLEABLE_14: a loop over it runs no times, and any
    * subscript, even 0, throws ArrayIndexOutOfBoundsException. The two come from separate new
    * expressions, so == reports them unequal while Arrays.equals reports them equal.
    */
   public static final int[] STYLEABLE_4 = new int[]{};
   /**
    * Six elements. Its first two values, 0x7f030051 and 0x7f030058, are also the first two of
    * STYLEABLE_1, but its third, 0x7f0300f1, does not appear in STYLEABLE_1, so only subscripts 0
    * and 1 read the same numbers from both arrays.
    */
   public static final int[] STYLEABLE_5 = new int[]{0x7f030051, 0x7f030058, 0x7f0300f1, 0x7f03022a, 0x7f030428, 0x7f0304bb};
   public static final int[] STYLEABLE_6 = new int[]{0x7f0301c5, 0x7f030256};
   public static final int[] STYLEABLE_7 = new int[]{0x10100f2, 0x7f03009c, 0x7f03009f, 0x7f0302d8, 0x7f0302d9, 0x7f030363, 0x7f0303ec, 0x7f0303f4};
   /**
    * Holds exactly the same six numbers, in the same order, as STYLEABLE_123. They are still
    * separate arrays: == between them is false, Arrays.equals is true, and writing into one leaves
    * the other unchanged.
    */
   public static final int[] STYLEABLE_8 = new int[]{0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d};
   /**
    * 0x1010199 is at index 1 here but at index 0 in STYLEABLE_10 and STYLEABLE_124, so an index
    * value only fits the array whose layout it was chosen for.
    */
   public static final int[] STYLEABLE_9 = new int[]{0x10100d0, 0x1010199};
   public static final int[] STYLEABLE_10 = new int[]{0x1010199, 0x1010449, 0x101044a, 0x101044b};
   public static final int[] STYLEABLE_11 = new int[]{0x10100d4, 0x101048f, 0x1010540, 0x7f0301a9, 0x7f0301c7, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f03041a};
   public static final int[] STYLEABLE_12 = new int[]{0x7f030411, 0x7f030412, 0x7f030416, 0x7f030417};
   public static final int[] STYLEABLE_13 = new int[]{0x7f0302c9, 0x7f0302ca, 0x7f0302cb};
   /**
    * Zero length, so any subscript throws ArrayIndexOutOfBoundsException; code that reads from it
    * must check the length first.
    */
   public static final int[] STYLEABLE_14 = new int[]{};
   public static final int[] STYLEABLE_15 = new int[]{0x1010119, 0x7f030406, 0x7f0304aa, 0x7f0304ab};
   public static final int[] STYLEABLE_16 = new int[]{0x1010142, 0x7f0304a4, 0x7f0304a5, 0x7f0304a6};
   public static final int[] STYLEABLE_17 = new int[]{0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393};
   /**
    * 22 elements: 0x1010034 at index 0, then ascending 0x7f03 values. The values at indices 16,
    * 17, 20 and 21 (0x7f030211, 0x7f03021b, 0x7f030452 and 0x7f030489) reappear at indices 12 to
    * 15 of STYLEABLE_130.
    */
   public static final int[] STYLEABLE_18 = new int[]{0x1010034, 0x7f03004a, 0x7f03004b, 0x7f03004c, 0x7f03004d, 0x7f03004e, 0x7f030195, 0x7f030196, 0x7f030197, 0x7f030198, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f03019d, 0x7f0301ad, 0x7f0301e7, 0x7f030211, 0x7f03021b, 0x7f030282, 0x7f0302d1, 0x7f030452, 0x7f030489};
   /**
    * A long array with well over a hundred elements. Only its first two values, 0x1010057 and
    * 0x10100ae, are written with 0x101, and index 2 holds 0x7f030002. It is long enough to be read
    * with the largest constants, such as INDEX_f8 = 73.
    */
   public static final int[] STYLEABLE_19 = new int[]{0x1010057, 0x10100ae, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022, 0x7f030027, 0x7f03002c, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030045, 0x7f030081, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f030098, 0x7f0300a1, 0x7f0300a2, 0x7f0300bc, 0x7f0300c7, 0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f030103, 0x7f030104, 0x7f030105, 0x7f030106, 0x7f03011f, 0x7f030121, 0x7f030137, 0x7f030156, 0x7f030185, 0x7f030186, 0x7f030187, 0x7f03018b, 0x7f030190, 0x7f0301a2, 0x7f0301a3, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f030238, 0x7f03024a, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f030382, 0x7f030383, 0x7f030384, 0x7f030398, 0x7f03039a, 0x7f0303a8, 0x7f0303aa, 0x7f0303ab, 0x7f0303ac, 0x7f0303d1, 0x7f0303d2, 0x7f0303d3, 0x7f0303d4, 0x7f0303fe, 0x7f0303ff, 0x7f03042f, 0x7f030469, 0x7f03046b, 0x7f03046c, 0x7f03046d, 0x7f03046f, 0x7f030470, 0x7f030471, 0x7f030472, 0x7f03047d, 0x7f03047e, 0x7f0304be, 0x7f0304bf, 0x7f0304c1, 0x7f0304c2, 0x7f0304e7, 0x7f0304f5, 0x7f0304f6, 0x7f0304f7, 0x7f0304f8, 0x7f0304f9, 0x7f0304fa, 0x7f0304fb, 0x7f0304fc, 0x7f0304fd, 0x7f0304fe};
   /**
    * 27 elements, all written with 0x7f03, so subscripts run 0 to 26. For example, index 23 reads
    * 0x7f03036d and index 26 reads the last element, 0x7f0304e5.
    */
   public static final int[] STYLEABLE_20 = new int[]{0x7f030043, 0x7f030052, 0x7f03005c, 0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065, 0x7f030066, 0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006c, 0x7f03023a, 0x7f03023b, 0x7f030281, 0x7f03031d, 0x7f030322, 0x7f03036d, 0x7f03036f, 0x7f0304e4, 0x7f0304e5};
   public static final int[] STYLEABLE_21 = new int[]{0x1010139, 0x7f03022f, 0x7f030251, 0x7f03032b, 0x7f0303e5, 0x7f0303e7, 0x7f0304ca, 0x7f0304cd, 0x7f0304d2};
   public static final int[] STYLEABLE_22 = new int[]{0x7f03002b, 0x7f03005a, 0x7f0301a9, 0x7f0301d9, 0x7f0301da, 0x7f0301db, 0x7f0301dc, 0x7f0301dd, 0x7f0301de, 0x7f0301df, 0x7f030233, 0x7f030327, 0x7f030366, 0x7f03037a, 0x7f03037c, 0x7f03037d, 0x7f0303b6};
   public static final int[] STYLEABLE_23 = new int[]{0x1010140, 0x7f03013d, 0x7f030260, 0x7f0303d8, 0x7f0303e0};
   /**
    * 24 elements. 0x7f0303d8 and 0x7f0303e0 sit at indices 21 and 22 here but at 0 and 1 in
    * STYLEABLE_83.
    */
   public static final int[] STYLEABLE_24 = new int[]{0x101011f, 0x1010120, 0x1010440, 0x7f03005a, 0x7f030073, 0x7f030074, 0x7f030075, 0x7f030076, 0x7f030077, 0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c, 0x7f030222, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f03037a, 0x7f03037c, 0x7f03037d, 0x7f030381, 0x7f0303d8, 0x7f0303e0, 0x7f0303e4};
   public static final int[] STYLEABLE_25 = new int[]{0x7f030030};
   public static final int[] STYLEABLE_26 = new int[]{0x7f0303a7, 0x7f0303e3};
   /**
    * 13 elements. Indices 8 to 12 hold 0x7f03014d, 0x7f03014e, 0x7f030150, 0x7f030151 and
    * 0x7f030153, skipping 0x7f03014f and 0x7f030152, which STYLEABLE_116 includes. As a result,
    * 0x7f030150 is at index 10 here but at index 3 in STYLEABLE_116.
    */
   public static final int[] STYLEABLE_27 = new int[]{0x101013f, 0x1010140, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f03014d, 0x7f03014e, 0x7f030150, 0x7f030151, 0x7f030153};
   public static final int[] STYLEABLE_28 = new int[]{0x1010108, 0x7f0300b9, 0x7f0300ba, 0x7f0300bb};
   public static final int[] STYLEABLE_29 = new int[]{0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f0300bf, 0x7f0300c0, 0x7f0300c4, 0x7f0300c5, 0x7f0300c8, 0x7f0300c9, 0x7f0300ca, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f0300d0, 0x7f0300d1, 0x7f0300d2, 0x7f0300d7, 0x7f0300d8, 0x7f0300d9, 0x7f0300db, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed, 0x7f0300ee, 0x7f0300ef, 0x7f0300f0, 0x7f0301ba, 0x7f030230, 0x7f03023e, 0x7f030242, 0x7f0303b8, 0x7f0303d8, 0x7f0303e0, 0x7f0303e9, 0x7f03047f, 0x7f03048e};
   public static final int[] STYLEABLE_30 = new int[]{0x7f0300be, 0x7f0300d3, 0x7f0300d4, 0x7f0300d5, 0x7f0303d5, 0x7f0303f5, 0x7f0303f6};
   public static final int[] STYLEABLE_31 = new int[]{0x7f030252, 0x7f030254, 0x7f030255};
   public static final int[] STYLEABLE_32 = new int[]{0x7f0300e6, 0x7f0300e9};
   public static final int[] STYLEABLE_33 = new int[]{0x7f0300e7, 0x7f030307, 0x7f0303d6};
   public static final int[] STYLEABLE_34 = new int[]{0x7f0300f6, 0x7f0300f7, 0x7f0300f8, 0x7f030154, 0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d8, 0x7f03021d, 0x7f030321, 0x7f0303cb, 0x7f0303cd, 0x7f03041b, 0x7f0304ad, 0x7f0304af, 0x7f0304b0, 0x7f0304b7, 0x7f0304ba, 0x7f0304bd};
   public static final int[] STYLEABLE_35 = new int[]{0x7f03028b, 0x7f03028c};
   public static final int[] STYLEABLE_36 = new int[]{0x10101a5, 0x101031f, 0x1010647, 0x7f030031, 0x7f03027d};
   public static final int[] STYLEABLE_37 = new int[]{0x1010107, 0x7f030099, 0x7f0300a3, 0x7f0300a4};
   /**
    * Shares its first thirteen values, 0x10100c4 to 0x1010140, with STYLEABLE_41. STYLEABLE_41
    * then inserts 0x10101b5 and 0x10101b6, so from index 13 onward the same subscript reads
    * different numbers: 0x101031f here and 0x10101b5 there.
    */
   public static final int[] STYLEABLE_38 = new int[]{0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030038, 0x7f03003b, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300b8, 0x7f030142, 0x7f030143, 0x7f030194, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020b, 0x7f03020c, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030225, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c7, 0x7f0302cc, 0x7f03035d, 0x7f03035e, 0x7f03038a, 0x7f030391, 0x7f030396, 0x7f0303a2, 0x7f0303a3, 0x7f0303a4, 0x7f0304d5, 0x7f0304d7, 0x7f0304d9, 0x7f0304ec};
   /**
    * Starts with 0x10100c4 like STYLEABLE_38, but index 1 is 0x10100d5 here and 0x10100d0 there.
    * The two arrays diverge almost at once, even though both later contain the long run that
    * begins at 0x7f03028d.
    */
   public static final int[] STYLEABLE_39 = new int[]{0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f6, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x10103b5, 0x10103b6, 0x1010440, 0x101053b, 0x101053c, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300b8, 0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2, 0x7f0300e3, 0x7f03013f, 0x7f030142, 0x7f030143, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020b, 0x7f03020c, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030225, 0x7f030285, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c7, 0x7f0302c8, 0x7f0302cc};
   public static final int[] STYLEABLE_40 = new int[]{0x7f030145, 0x7f030395};
   public static final int[] STYLEABLE_41 = new int[]{0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030038, 0x7f03003b, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300b8, 0x7f03013e, 0x7f030142, 0x7f030143, 0x7f030184, 0x7f030194, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020b, 0x7f03020c, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030225, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c7, 0x7f0302cc, 0x7f03035d, 0x7f03035e, 0x7f03038a, 0x7f030391, 0x7f030396, 0x7f0303a4, 0x7f0304d7, 0x7f0304d9};
   public static final int[] STYLEABLE_42 = new int[]{0x7f03027c, 0x7f030419};
   public static final int[] STYLEABLE_43 = new int[]{0x10100b3, 0x7f030288, 0x7f030289, 0x7f03028a, 0x7f0302bb, 0x7f0302c5, 0x7f0302c6};
   public static final int[] STYLEABLE_44 = new int[]{0x7f030042, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030173, 0x7f030174, 0x7f030176, 0x7f030177, 0x7f030178, 0x7f030329};
   public static final int[] STYLEABLE_45 = new int[]{0x7f030040, 0x7f030041, 0x7f03006d, 0x7f0300fe, 0x7f030199, 0x7f030221, 0x7f0303fd, 0x7f030494};
   /**
    * One element, 0x7f0301a9. The same value is at index 12 of STYLEABLE_1 and index 1 of
    * STYLEABLE_47; only here is it at index 0.
    */
   public static final int[] STYLEABLE_46 = new int[]{0x7f0301a9};
   public static final int[] STYLEABLE_47 = new int[]{0x7f0300f5, 0x7f0301a9, 0x7f0301d1, 0x7f0301d2, 0x7f030230, 0x7f0303e9, 0x7f0303ed};
   /**
    * STYLEABLE_50 is this array without its last element. Both hold 0x7f030071 at index 0, but
    * only this one has an index 1, holding 0x7f030072.
    */
   public static final int[] STYLEABLE_48 = new int[]{0x7f030071, 0x7f030072};
   public static final int[] STYLEABLE_49 = new int[]{0x101000e, 0x7f03005a, 0x7f03005b, 0x7f030080, 0x7f0301a9, 0x7f0301ba, 0x7f0301e0, 0x7f0301e1, 0x7f030230, 0x7f03023c, 0x7f030320, 0x7f03039f, 0x7f0303b8, 0x7f0303d8, 0x7f0303e0, 0x7f0303e9, 0x7f0304e0};
   public static final int[] STYLEABLE_50 = new int[]{0x7f030071};
   public static final int[] STYLEABLE_51 = new int[]{0x7f030271, 0x7f0302d2};
   public static final int[] STYLEABLE_52 = new int[]{0x7f030212, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218};
   public static final int[] STYLEABLE_53 = new int[]{0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f030210, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f0304de};
   public static final int[] STYLEABLE_54 = new int[]{0x1010109, 0x1010200, 0x7f03021f};
   public static final int[] STYLEABLE_55 = new int[]{0x1010003, 0x10100d0, 0x10100d1};
   /**
    * This is STYLEABLE_55 with 0x10100d0 removed, so 0x10100d1 moves from index 2 there to index 1
    * here, and subscript 2 is out of range in this array.
    */
   public static final int[] STYLEABLE_56 = new int[]{0x1010003, 0x10100d1};
   public static final int[] STYLEABLE_57 = new int[]{0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513};
   public static final int[] STYLEABLE_58 = new int[]{0x10101a5, 0x1010514};
   public static final int[] STYLEABLE_59 = new int[]{0x7f030033, 0x7f03007d, 0x7f030093, 0x7f030155, 0x7f03016a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f030378, 0x7f0303c6, 0x7f0303c7, 0x7f0303c8, 0x7f0304ee};
   public static final int[] STYLEABLE_60 = new int[]{0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f03037a, 0x7f03037c, 0x7f03037d, 0x7f03037f, 0x7f030381};
   public static final int[] STYLEABLE_61 = new int[]{0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f03016e, 0x7f030220, 0x7f03035d, 0x7f03035f, 0x7f0304d5, 0x7f0304d7, 0x7f0304d9};
   /**
    * This array and STYLEABLE_64 each have 21 elements and agree at indices 0 to 15. At index 16
    * this one holds 0x7f0304f0 and STYLEABLE_64 holds 0x7f0304ef, so their tails are shifted by
    * one: this array ends with 0x7f0304f4 and STYLEABLE_64 ends with 0x7f0304f3.
    */
   public static final int[] STYLEABLE_62 = new int[]{0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f03016e, 0x7f030220, 0x7f03035d, 0x7f03035f, 0x7f0304d7, 0x7f0304d9, 0x7f0304f0, 0x7f0304f1, 0x7f0304f2, 0x7f0304f3, 0x7f0304f4};
   public static final int[] STYLEABLE_63 = new int[]{0x7f03016e, 0x7f030194, 0x7f030220, 0x7f03027a, 0x7f03035f, 0x7f03038a, 0x7f03038c, 0x7f03038d, 0x7f03038e, 0x7f03038f, 0x7f0303f7, 0x7f0304d7};
   public static final int[] STYLEABLE_64 = new int[]{0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f03016e, 0x7f030220, 0x7f03035d, 0x7f03035f, 0x7f0304d7, 0x7f0304d9, 0x7f0304ef, 0x7f0304f0, 0x7f0304f1, 0x7f0304f2, 0x7f0304f3};
   public static final int[] STYLEABLE_65 = new int[]{0x7f030220, 0x7f03035f, 0x7f030360, 0x7f030361, 0x7f030370, 0x7f030372, 0x7f030373, 0x7f0304db, 0x7f0304dc, 0x7f0304dd, 0x7f0304e9, 0x7f0304ea, 0x7f0304eb};
   /**
    * 76 elements, with the nine 0x101 values at indices 0 to 8. Subscripts up to 75 are valid. For
    * example, INDEX_f8 = 73 reads 0x7f030324, and index 75 reads the last element, 0x7f03032e.
    */
   public static final int[] STYLEABLE_66 = new int[]{0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 0x10103b6, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300b8, 0x7f030142, 0x7f030143, 0x7f030225, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f0302a3, 0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7, 0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c7, 0x7f0302cc, 0x7f03031f, 0x7f030324, 0x7f03032a, 0x7f03032e};
   public static final int[] STYLEABLE_67 = new int[]{0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f030189, 0x7f03018e, 0x7f030325, 0x7f0303e8};
   public static final int[] STYLEABLE_68 = new int[]{0x10100b3, 0x10100f4, 0x10100f5, 0x1010181};
   public static final int[] STYLEABLE_69 = new int[]{0x7f03024f, 0x7f030253};
   public static final int[] STYLEABLE_70 = new int[]{0x10102ac, 0x10102ad};
   public static final int[] STYLEABLE_71 = new int[]{0x7f030053, 0x7f030054, 0x7f030055, 0x7f030056, 0x7f03005a};
   public static final int[] STYLEABLE_72 = new int[]{0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0};
   public static final int[] STYLEABLE_73 = new int[]{0x1010220, 0x101048c, 0x7f0301a1, 0x7f0303f0, 0x7f0303f1, 0x7f0303f2, 0x7f0303f3};
   public static final int[] STYLEABLE_74 = new int[]{0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f03005a, 0x7f03005b, 0x7f03015e, 0x7f0301a9, 0x7f03023d, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030243, 0x7f030244, 0x7f0303b8, 0x7f0303d8, 0x7f0303e0, 0x7f03041c, 0x7f03041d, 0x7f0304bc};
   public static final int[] STYLEABLE_75 = new int[]{0x101000e, 0x7f0300bd, 0x7f0303d5, 0x7f0303f6};
   public static final int[] STYLEABLE_76 = new int[]{0x101020d, 0x7f03005a, 0x7f030179, 0x7f03017a, 0x7f03017b, 0x7f03017c, 0x7f03036c, 0x7f0303a9, 0x7f0304ff, 0x7f030500, 0x7f030501};
   public static final int[] STYLEABLE_77 = new int[]{0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f03025e, 0x7f03026a, 0x7f03026b, 0x7f030272, 0x7f030273, 0x7f030278};
   public static final int[] STYLEABLE_78 = new int[]{0x10101e5, 0x7f0300a8, 0x7f0300bf, 0x7f0300c1, 0x7f0300c2, 0x7f0300c3, 0x7f0300c4, 0x7f0303b8, 0x7f0303d8, 0x7f0303e0, 0x7f030413, 0x7f03041c, 0x7f03041d};
   /**
    * 11 elements. STYLEABLE_82 holds just two of them, 0x7f0300a3 and 0x7f0304e2, which sit at
    * indices 5 and 10 here but at 0 and 1 there. STYLEABLE_127 holds 0x7f0304e2 alone, at index 0.
    */
   public static final int[] STYLEABLE_79 = new int[]{0x1010107, 0x7f030099, 0x7f03009b, 0x7f03009d, 0x7f03009e, 0x7f0300a3, 0x7f0300b7, 0x7f0300c6, 0x7f0301bb, 0x7f0301c2, 0x7f0304e2};
   public static final int[] STYLEABLE_80 = new int[]{0x7f030414, 0x7f030415};
   public static final int[] STYLEABLE_81 = new int[]{0x7f03018a, 0x7f03018c, 0x7f03018d, 0x7f03018f, 0x7f030283};
   public static final int[] STYLEABLE_82 = new int[]{0x7f0300a3, 0x7f0304e2};
   public static final int[] STYLEABLE_83 = new int[]{0x7f0303d8, 0x7f0303e0};
   public static final int[] STYLEABLE_84 = new int[]{0x7f030497, 0x7f030498, 0x7f030499, 0x7f03049a, 0x7f0304ce, 0x7f0304cf, 0x7f0304d0};
   public static final int[] STYLEABLE_85 = new int[]{0x10104b6, 0x101057f, 0x7f0302d1};
   public static final int[] STYLEABLE_86 = new int[]{0x1010034, 0x101057f, 0x7f0302d1};
   public static final int[] STYLEABLE_87 = new int[]{0x7f03005a, 0x7f0300e8, 0x7f03027b};
   public static final int[] STYLEABLE_88 = new int[]{0x7f0302e4, 0x7f0302e6, 0x7f030366, 0x7f030425, 0x7f0304ae};
   /**
    * Six elements. Five of them reappear in STYLEABLE_90, at indices 1, 2, 4, 5 and 6. Its last
    * value, 0x10101e0, is not in STYLEABLE_90, which has 0x10101e1 at the next position.
    */
   public static final int[] STYLEABLE_89 = new int[]{0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0};
   public static final int[] STYLEABLE_90 = new int[]{0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f03000f, 0x7f030023, 0x7f030025, 0x7f030032, 0x7f030146, 0x7f030243, 0x7f030244, 0x7f03036e, 0x7f0303e6, 0x7f0304c4};
   public static final int[] STYLEABLE_91 = new int[]{0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f03039e, 0x7f03041e};
   public static final int[] STYLEABLE_92 = new int[]{0x7f03032f, 0x7f030330, 0x7f030331, 0x7f030332, 0x7f030333, 0x7f030334};
   public static final int[] STYLEABLE_93 = new int[]{0x7f030038, 0x7f03003b, 0x7f030194, 0x7f03035c, 0x7f03035e, 0x7f03038a, 0x7f0303a2, 0x7f0303a3, 0x7f0303a4, 0x7f0304d7};
   public static final int[] STYLEABLE_94 = new int[]{0x7f030371, 0x7f030374};
   public static final int[] STYLEABLE_95 = new int[]{0x7f03003e, 0x7f03016b, 0x7f030285, 0x7f030335, 0x7f03035d, 0x7f0303ea};
   public static final int[] STYLEABLE_96 = new int[]{0x7f03017d, 0x7f030286};
   public static final int[] STYLEABLE_97 = new int[]{0x7f03044f, 0x7f030450, 0x7f030451};
   public static final int[] STYLEABLE_98 = new int[]{0x1010155, 0x1010159, 0x10101a5, 0x7f0302e7, 0x7f0303d8};
   public static final int[] STYLEABLE_99 = new int[]{0x7f030026, 0x7f03005a, 0x7f0301a9, 0x7f03025c, 0x7f03025d, 0x7f030262, 0x7f030263, 0x7f030267, 0x7f030268, 0x7f030269, 0x7f030275, 0x7f030276, 0x7f030277, 0x7f030278, 0x7f030280, 0x7f030326};
   public static final int[] STYLEABLE_100 = new int[]{0x7f030229, 0x7f030265, 0x7f030328, 0x7f03037a, 0x7f03037f, 0x7f030381, 0x7f0303d8, 0x7f0303e0};
   /**
    * 36 elements: four 0x101 values at indices 0 to 3, then 0x7f03 values, so any subscript from 4
    * to 35 reads a 0x7f03 number.
    */
   public static final int[] STYLEABLE_101 = new int[]{0x10100b3, 0x10100d4, 0x10100dd, 0x101011f, 0x7f030083, 0x7f03018c, 0x7f03018d, 0x7f03019f, 0x7f0301a9, 0x7f030229, 0x7f03025d, 0x7f03025f, 0x7f030261, 0x7f030262, 0x7f030263, 0x7f030264, 0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f03026d, 0x7f03026e, 0x7f03026f, 0x7f030270, 0x7f030274, 0x7f030276, 0x7f030278, 0x7f030279, 0x7f030326, 0x7f0303d8, 0x7f0303e0, 0x7f03041f, 0x7f030420, 0x7f030421, 0x7f030422, 0x7f0304c5};
   public static final int[] STYLEABLE_102 = new int[]{0x7f0300e5, 0x7f03044e};
   public static final int[] STYLEABLE_103 = new int[]{0x7f030044, 0x7f030191, 0x7f030192, 0x7f030193, 0x7f0302d0, 0x7f03031a, 0x7f030323, 0x7f030362, 0x7f03036a, 0x7f030376, 0x7f0303c5, 0x7f030401, 0x7f030402, 0x7f030403, 0x7f030404, 0x7f030405, 0x7f0304c6, 0x7f0304c7, 0x7f0304c8};
   public static final int[] STYLEABLE_104 = new int[]{0x1010176, 0x10102c9, 0x7f030377};
   public static final int[] STYLEABLE_105 = new int[]{0x7f030410};
   public static final int[] STYLEABLE_106 = new int[]{0x10100dc, 0x101031f, 0x7f0302af, 0x7f03035d, 0x7f0304ec};
   public static final int[] STYLEABLE_107 = new int[]{0x7f030307};
   public static final int[] STYLEABLE_108 = new int[]{0x7f03032c, 0x7f0304e3};
   public static final int[] STYLEABLE_109 = new int[]{0x7f030379, 0x7f030380};
   public static final int[] STYLEABLE_110 = new int[]{0x10100c4, 0x10100eb, 0x10100f1, 0x7f0301e2, 0x7f0301e3, 0x7f0301e4, 0x7f0301e5, 0x7f0301e6, 0x7f030287, 0x7f0303b7, 0x7f0303fc, 0x7f030407};
   public static final int[] STYLEABLE_111 = new int[]{0x7f030257};
   public static final int[] STYLEABLE_112 = new int[]{0x7f030078};
   public static final int[] STYLEABLE_113 = new int[]{0x1010034, 0x101014f, 0x1010150, 0x7f03005a, 0x7f03017e, 0x7f030180, 0x7f0301a9, 0x7f03021e, 0x7f030231, 0x7f030366, 0x7f03041c, 0x7f03041d, 0x7f0304ac};
   /**
    * 29 elements, with seven 0x101 values at indices 0 to 6 and 0x7f030039 at index 7. It shares
    * 0x7f03005a with STYLEABLE_113, where that value is at index 3 instead of index 11.
    */
   public static final int[] STYLEABLE_114 = new int[]{0x1010034, 0x10100da, 0x101011f, 0x101014f, 0x1010150, 0x1010220, 0x1010264, 0x7f030039, 0x7f03003a, 0x7f030049, 0x7f030050, 0x7f03005a, 0x7f0300ea, 0x7f03013c, 0x7f03017f, 0x7f030224, 0x7f030229, 0x7f030231, 0x7f030245, 0x7f030284, 0x7f0303a5, 0x7f0303a6, 0x7f0303ce, 0x7f0303cf, 0x7f0303d0, 0x7f030423, 0x7f03042c, 0x7f0304e1, 0x7f0304ed};
   /**
    * Covers 0x7f030159 to 0x7f030163 but leaves out 0x7f03015e, so it has 10 elements and index 5
    * holds 0x7f03015f rather than 0x7f03015e.
    */
   public static final int[] STYLEABLE_115 = new int[]{0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015c, 0x7f03015d, 0x7f03015f, 0x7f030160, 0x7f030161, 0x7f030162, 0x7f030163};
   public static final int[] STYLEABLE_116 = new int[]{0x7f03014d, 0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f0303d8, 0x7f0303e0, 0x7f03041c, 0x7f03041d};
   public static final int[] STYLEABLE_117 = new int[]{0x101011f, 0x1010120, 0x1010440, 0x7f03005a, 0x7f030073, 0x7f030158, 0x7f0303d8, 0x7f0303e0};
   public static final int[] STYLEABLE_118 = new int[]{0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f030226, 0x7f030227, 0x7f03027e, 0x7f03027f, 0x7f03032d, 0x7f030495, 0x7f030496, 0x7f03049b, 0x7f03049c, 0x7f03049d, 0x7f0304a1, 0x7f0304a2, 0x7f0304a3, 0x7f0304a7, 0x7f0304a8, 0x7f0304a9, 0x7f0304ca, 0x7f0304cb, 0x7f0304cc, 0x7f0304d1};
   public static final int[] STYLEABLE_119 = new int[]{0x7f0303f9, 0x7f0303fa, 0x7f0303fb};
   public static final int[] STYLEABLE_120 = new int[]{0x101011f, 0x7f030024, 0x7f03003c, 0x7f030057, 0x7f03005a, 0x7f03005b, 0x7f0301a9, 0x7f03031b, 0x7f0303d8, 0x7f0303e0};
   public static final int[] STYLEABLE_121 = new int[]{0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f030399};
   public static final int[] STYLEABLE_122 = new int[]{0x10100d0, 0x7f030144};
   /**
    * Same content as STYLEABLE_8, so any subscript from 0 to 5 yields the same number from either
    * array; index 2, for example, gives 0x1010195 from both.
    */
   public static final int[] STYLEABLE_123 = new int[]{0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d};
   public static final int[] STYLEABLE_124 = new int[]{0x1010199};
   public static final int[] STYLEABLE_125 = new int[]{0x7f030181};
   public static final int[] STYLEABLE_126 = new int[]{0x1010124, 0x1010125, 0x1010142, 0x7f0303eb, 0x7f030400, 0x7f03042d, 0x7f03042e, 0x7f030430, 0x7f03049e, 0x7f03049f, 0x7f0304a0, 0x7f0304c9, 0x7f0304d3, 0x7f0304d4};
   public static final int[] STYLEABLE_127 = new int[]{0x7f0304e2};
   public static final int[] STYLEABLE_128 = new int[]{0x1010002, 0x10100f2, 0x101014f};
   /**
    * 27 elements, all written with 0x7f03, spanning 0x7f030431 to 0x7f03044d without 0x7f030447
    * and 0x7f03044a. Index 21 holds 0x7f030446 and index 22 holds 0x7f030448.
    */
   public static final int[] STYLEABLE_129 = new int[]{0x7f030431, 0x7f030432, 0x7f030433, 0x7f030434, 0x7f030435, 0x7f030436, 0x7f030437, 0x7f030438, 0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043c, 0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440, 0x7f030441, 0x7f030442, 0x7f030443, 0x7f030444, 0x7f030445, 0x7f030446, 0x7f030448, 0x7f030449, 0x7f03044b, 0x7f03044c, 0x7f03044d};
   public static final int[] STYLEABLE_130 = new int[]{0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f030211, 0x7f03021b, 0x7f030452, 0x7f030489};
   public static final int[] STYLEABLE_131 = new int[]{0x7f030484};
   /**
    * Exactly 74 elements: seven 0x101 values, 0x101000e to 0x101015a, then 0x7f030088 at index 7.
    * The largest index constant, 73, reads the last element, 0x7f03042b, and any larger subscript
    * throws.
    */
   public static final int[] STYLEABLE_132 = new int[]{0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x1010157, 0x101015a, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092, 0x7f030164, 0x7f030165, 0x7f030166, 0x7f030167, 0x7f030168, 0x7f030169, 0x7f03016c, 0x7f03016d, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b7, 0x7f0301bc, 0x7f0301bd, 0x7f0301be, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c3, 0x7f0301c4, 0x7f0301c8, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237, 0x7f030385, 0x7f030386, 0x7f030387, 0x7f030388, 0x7f030389, 0x7f030392, 0x7f030393, 0x7f030394, 0x7f03039b, 0x7f03039c, 0x7f03039d, 0x7f0303d8, 0x7f0303e0, 0x7f030409, 0x7f03040a, 0x7f03040b, 0x7f03040c, 0x7f03040d, 0x7f03040e, 0x7f03040f, 0x7f030429, 0x7f03042a, 0x7f03042b};
   public static final int[] STYLEABLE_133 = new int[]{0x1010034, 0x7f0301b8, 0x7f0301b9};
   public static final int[] STYLEABLE_134 = new int[]{0x10100af, 0x1010140, 0x7f03009a, 0x7f0300f2, 0x7f0300f4, 0x7f030147, 0x7f030148, 0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f0302e3, 0x7f0302e5, 0x7f03031c, 0x7f030326, 0x7f030364, 0x7f030365, 0x7f030399, 0x7f030424, 0x7f030426, 0x7f030427, 0x7f0304ad, 0x7f0304b1, 0x7f0304b2, 0x7f0304b3, 0x7f0304b4, 0x7f0304b5, 0x7f0304b6, 0x7f0304b8, 0x7f0304b9};
   /**
    * Eight elements: seven 0x101 values, then 0x7f03005a at index 7, the last valid subscript.
    */
   public static final int[] STYLEABLE_135 = new int[]{0x1010034, 0x1010098, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f03005a};
   public static final int[] STYLEABLE_136 = new int[]{0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f0304d5};
   public static final int[] STYLEABLE_137 = new int[]{0x10100d0, 0x7f03004f, 0x7f030140, 0x7f030141, 0x7f0301a4, 0x7f030286, 0x7f03035a, 0x7f03038a, 0x7f030408, 0x7f0304d6, 0x7f0304d8};
   public static final int[] STYLEABLE_138 = new int[]{0x7f030144, 0x7f0303b2, 0x7f0303b3, 0x7f0303b4, 0x7f0303b5};
   public static final int[] STYLEABLE_139 = new int[]{0x1010000, 0x10100da, 0x7f03037b, 0x7f03037e, 0x7f030493};
   public static final int[] STYLEABLE_140 = new int[]{0x10100d4, 0x7f03005a, 0x7f03005b};
   /**
    * One element, 0x10100c4. The same value is index 0 of STYLEABLE_38, STYLEABLE_39,
    * STYLEABLE_41, STYLEABLE_66 and STYLEABLE_110, and index 1 of STYLEABLE_67.
    */
   public static final int[] STYLEABLE_141 = new int[]{0x10100c4};
   /**
    * Three 0x101 values. 0x10100d0, at index 0 here, is also index 0 of STYLEABLE_9 and
    * STYLEABLE_122, but index 1 of STYLEABLE_55.
    */
   public static final int[] STYLEABLE_142 = new int[]{0x10100d0, 0x10100f2, 0x10100f3};
}
