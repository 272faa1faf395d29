/*
 * Evaluates a long, fixed boolean network over integral fields of a shared CipherState, using only
 * AND, AND-NOT, OR and XOR. Every bit position of the words is therefore computed independently of
 * its neighbours, and the same statement sequence runs whatever the values are. BitsliceTransform
 * holds the state reference it is given, and apply walks the network top to bottom with no
 * branches or loops. Most fields act as scratch registers that are overwritten many times, while
 * others take results through the form x = t ^ x, which folds a new term into the value the field
 * held on entry. Several fields are read early, updated midway and read again afterwards, so
 * statement order cannot change without changing results.
 */
package unnamed;

/**
 * Implements Transform by mutating the referenced state in place; it keeps no state of its own
 * beyond that reference.
 */
final class BitsliceTransform implements Transform {
  /**
   * Every read and write in apply goes through this reference, and being final it is never
   * reassigned after construction.
   */
  final CipherState state;
  
  /**
   * Stores the reference as given, without copying or checking it. A null argument only surfaces
   * as a NullPointerException when apply first touches a field. Changes made by apply are visible
   * through every other reference to the same CipherState.
   */
  BitsliceTransform(CipherState cipherState) {
    this.state = cipherState;
  }
  
  // Bitsliced boolean network over the shared state words; the byte arrays are not read or written here.
  @Override
  public void apply(byte[] input, byte[] output) {
    // s1 is s2 with every bit that is set in s3 cleared; it is consumed at once by the XOR into s4
    // and overwritten on the following line, so it lives for one statement.
    state.s1 = state.s2 & ~state.s3;
    // Accumulating form: s4 keeps its entry value XOR the new term, so the result depends on what
    // was left in s4 before the call.
    state.s4 = state.s1 ^ state.s4;
    state.s1 = state.s5 | state.s3;
    state.s1 = state.s6 ^ state.s1;
    // s7, s8 and s9 are built from s2, s3 and s5 before any of those change; s8 equals s2 ^ s3 ^
    // s5 until it is folded with s72 further down.
    state.s7 = state.s3 ^ state.s2;
    state.s8 = state.s7 ^ state.s5;
    state.s9 = state.s7 & ~state.s5;
    state.s10 = state.s3 & state.s2;
    // These two steps give s11 = s10 & s5. Where s10 is 1 and s5 is 0, the AND-NOT yields 1 and
    // the XOR clears it. Where both are 1, the AND-NOT yields 0 and the XOR keeps s10's 1.
    state.s11 = state.s10 & ~state.s5;
    state.s11 = state.s10 ^ state.s11;
    state.s12 = state.s5 | state.s10;
    state.s12 = state.s6 ^ state.s12;
    // Recomputes s5 | s10 because the copy built two lines above was already folded into s12.
    state.s13 = state.s5 | state.s10;
    // Since s10 = s2 & s3, this equals s2 & ~s3: for s2 = 1, s3 = 1 the bit is cleared, and for s2
    // = 1, s3 = 0 it stays 1.
    state.s14 = state.s2 & ~state.s10;
    state.s15 = state.s5 | state.s14;
    state.s15 = state.s6 ^ state.s15;
    // s16 and s17 both start from s10 & ~s5 and differ only in whether s3 or s2 is XORed in; the
    // term is rebuilt because no spare field holds it.
    state.s16 = state.s10 & ~state.s5;
    state.s16 = state.s3 ^ state.s16;
    state.s17 = state.s10 & ~state.s5;
    state.s17 = state.s2 ^ state.s17;
    // s18 is read before it is written, so its entry value, masked by the complement of s20, feeds
    // the result; s20 is replaced much later and this read must stay before that.
    state.s18 = state.s18 & ~state.s20;
    state.s18 = state.s21 ^ state.s18;
    state.s19 = state.s20 | state.s19;
    state.s19 = state.s22 ^ state.s19;
    // The entry value of s23 acts as a mask here; s23 is reassigned further down, and only this
    // line sees the value from before the call.
    state.s19 = state.s23 & ~state.s19;
    state.s19 = state.s18 ^ state.s19;
    // s24 receives its updated value here and is then used as a mask in many later steps, which
    // depend on this update coming first. s24 is XORed again near the end, after its last use as a
    // mask.
    state.s24 = state.s19 ^ state.s24;
    state.s19 = state.s25 & state.s20;
    state.s19 = state.s26 ^ state.s19;
    state.s27 = state.s19 ^ state.s27;
    // A ripple of XORs. With N the new s27, s28 becomes s28 ^ N, s29 becomes s29 ^ s28 ^ N and s30
    // becomes s30 ^ s29 ^ s28 ^ N on the entry values. s28 and s29 are reused as scratch straight
    // after, so only s30 keeps the full chain.
    state.s28 = state.s27 ^ state.s28;
    state.s29 = state.s28 ^ state.s29;
    state.s30 = state.s29 ^ state.s30;
    state.s29 = state.s31 & ~state.s30;
    state.s28 = state.s30 | state.s31;
    state.s27 = state.s30 | state.s31;
    // XORing s31 with s30 | s31 leaves s30 & ~s31: for s30 = 1, s31 = 0 the bit is 1, and for s31
    // = 1 it is 1 ^ 1 = 0. s27 carries the masked result until it is combined again much later.
    state.s27 = state.s31 ^ state.s27;
    state.s27 = state.s32 & ~state.s27;
    state.s27 = state.s27 & ~state.s33;
    state.s34 = state.s30 | state.s34;
    state.s35 = state.s35 & ~state.s20;
    state.s35 = state.s36 ^ state.s35;
    // s37 and then s38 are updated in sequence, so s38 absorbs the fresh s37; s37 is then reused
    // to hold s38 & s39.
    state.s37 = state.s35 ^ state.s37;
    state.s38 = state.s37 ^ state.s38;
    state.s37 = state.s38 & state.s39;
    state.s40 = state.s37 ^ state.s40;
    state.s40 = state.s40 | state.s41;
    state.s40 = state.s38 ^ state.s40;
    // Gives s35 = s37 & ~s32: where s32 is 1 the AND and s37 cancel, and where it is 0 the AND is
    // 0 and s37 passes.
    state.s35 = state.s32 & state.s37;
    state.s35 = state.s37 ^ state.s35;
    state.s42 = state.s35 ^ state.s42;
    state.s42 = state.s30 | state.s42;
    // With s37 = s38 & s39 this is s39 & ~s38: for s38 = 1, s39 = 1 the result is 0, and for s38 =
    // 0, s39 = 1 it is 1.
    state.s35 = state.s39 & ~state.s37;
    state.s36 = state.s32 & ~state.s35;
    // s36 and s19 start from the same term; s36 stays as is for a later XOR with s50, while s19 is
    // masked into s41 on the next line.
    state.s19 = state.s32 & ~state.s35;
    state.s19 = state.s41 & ~state.s19;
    state.s18 = state.s35 ^ state.s32;
    state.s22 = state.s39 & ~state.s38;
    state.s22 = state.s32 & state.s22;
    state.s21 = state.s41 & ~state.s22;
    // s45 is folded with s38 here, and that accumulated value is read twice in the next steps
    // before s45 is overwritten with s32 & s38.
    state.s45 = state.s38 ^ state.s45;
    state.s43 = state.s45 | state.s41;
    state.s43 = state.s30 | state.s43;
    // By x ^ (x | y) = y & ~x, s43 becomes (s41 | s30) & ~s45 before the OR with s44.
    state.s43 = state.s45 ^ state.s43;
    state.s43 = state.s44 | state.s43;
    state.s45 = state.s32 & state.s38;
    state.s46 = state.s45 & ~state.s41;
    state.s47 = state.s38 & ~state.s39;
    state.s48 = state.s47 ^ state.s48;
    state.s47 = state.s41 & state.s48;
    state.s47 = state.s30 | state.s47;
    // s49 is kept as s38 | s39 for later use, while its XOR into s50 feeds s19 two lines on. s50
    // is then overwritten with s38 ^ s39, so the accumulated s50 is read only once.
    state.s49 = state.s38 | state.s39;
    state.s50 = state.s49 ^ state.s50;
    state.s19 = state.s50 ^ state.s19;
    state.s42 = state.s19 ^ state.s42;
    state.s21 = state.s49 ^ state.s21;
    state.s21 = state.s21 & ~state.s30;
    // s19 is reused as a fresh temporary; its previous value was consumed by the two XORs just
    // above.
    state.s19 = state.s41 & ~state.s38;
    state.s50 = state.s38 ^ state.s39;
    state.s51 = state.s32 & state.s50;
    state.s51 = state.s35 ^ state.s51;
    state.s51 = state.s41 & ~state.s51;
    state.s51 = state.s45 ^ state.s51;
    state.s51 = state.s51 & ~state.s30;
    state.s51 = state.s46 ^ state.s51;
    state.s51 = state.s44 | state.s51;
    state.s51 = state.s42 ^ state.s51;
    // s52 is updated here and is read later only in the final groups of steps, so this update must
    // precede those.
    state.s52 = state.s51 ^ state.s52;
    state.s53 = state.s50 ^ state.s53;
    state.s53 = state.s53 ^ state.s41;
    state.s36 = state.s50 ^ state.s36;
    state.s36 = state.s36 & ~state.s41;
    state.s36 = state.s18 ^ state.s36;
    state.s34 = state.s36 ^ state.s34;
    state.s36 = state.s41 & state.s50;
    state.s36 = state.s18 ^ state.s36;
    state.s21 = state.s36 ^ state.s21;
    // This group folds a new term into s54; s54 is then read as a mask in many later steps, all of
    // which expect the value written here.
    state.s36 = state.s32 & state.s50;
    state.s36 = state.s37 ^ state.s36;
    state.s36 = state.s36 | state.s41;
    state.s36 = state.s48 ^ state.s36;
    state.s47 = state.s36 ^ state.s47;
    state.s47 = state.s47 & ~state.s44;
    state.s47 = state.s34 ^ state.s47;
    state.s54 = state.s47 ^ state.s54;
    state.s47 = state.s32 & ~state.s50;
    state.s47 = state.s49 ^ state.s47;
    state.s47 = state.s47 | state.s41;
    state.s47 = state.s22 ^ state.s47;
    state.s47 = state.s47 & ~state.s30;
    state.s47 = state.s53 ^ state.s47;
    state.s43 = state.s47 ^ state.s43;
    state.s56 = state.s43 ^ state.s56;
    state.s55 = state.s50 ^ state.s55;
    state.s19 = state.s55 ^ state.s19;
    state.s19 = state.s30 | state.s19;
    state.s19 = state.s40 ^ state.s19;
    state.s19 = state.s19 | state.s44;
    state.s19 = state.s21 ^ state.s19;
    state.s57 = state.s19 ^ state.s57;
    // s19 now holds s58 | s57 and keeps it until the XOR with s59 much further down; none of the
    // intermediate lines touch s19.
    state.s19 = state.s58 | state.s57;
    state.s59 = state.s60 | state.s59;
    state.s59 = state.s61 ^ state.s59;
    // s62 is updated and then used as the selector for s63, s65, s68 and s70, and later s94, s96
    // and s114. Each of those is read before being rewritten in the form s62 & ~x or x & s62, so
    // their entry values matter. s62 is replaced again much later.
    state.s62 = state.s59 ^ state.s62;
    state.s63 = state.s63 & state.s62;
    state.s63 = state.s64 ^ state.s63;
    state.s65 = state.s62 & ~state.s65;
    state.s65 = state.s66 ^ state.s65;
    state.s65 = state.s65 & ~state.s67;
    state.s68 = state.s62 & ~state.s68;
    state.s68 = state.s69 ^ state.s68;
    state.s70 = state.s62 & ~state.s70;
    state.s70 = state.s71 ^ state.s70;
    state.s70 = state.s67 | state.s70;
    state.s70 = state.s63 ^ state.s70;
    // s72 takes its updated value here and serves as a selector through most of the following
    // section; it is folded once more near the end, after those uses.
    state.s72 = state.s70 ^ state.s72;
    state.s70 = state.s72 | state.s6;
    state.s70 = state.s73 ^ state.s70;
    state.s70 = state.s24 & ~state.s70;
    state.s8 = state.s8 ^ state.s72;
    state.s73 = state.s72 & ~state.s74;
    state.s73 = state.s11 ^ state.s73;
    // s73 ^ (s73 & s24) equals s73 & ~s24, so s63 ends as s75 & ~(s73 & ~s24).
    state.s63 = state.s73 & state.s24;
    state.s63 = state.s73 ^ state.s63;
    state.s63 = state.s75 & ~state.s63;
    // s13 still holds s5 | s10 from the start of the method.
    state.s13 = state.s72 | state.s13;
    state.s13 = state.s9 ^ state.s13;
    state.s13 = state.s24 & state.s13;
    state.s12 = state.s12 & ~state.s72;
    state.s12 = state.s77 ^ state.s12;
    state.s12 = state.s24 & ~state.s12;
    state.s1 = state.s72 & ~state.s1;
    state.s1 = state.s74 ^ state.s1;
    state.s12 = state.s1 ^ state.s12;
    state.s76 = state.s76 & ~state.s72;
    state.s76 = state.s5 ^ state.s76;
    state.s70 = state.s76 ^ state.s70;
    state.s70 = state.s75 & state.s70;
    // With s11 = s10 & s5, masking by ~s72 and XORing s10 gives s10 & (~s5 | s72): for s10 = 1, s5
    // = 1, s72 = 0 the bit becomes 0, and otherwise s10 passes.
    state.s11 = state.s11 & ~state.s72;
    state.s11 = state.s10 ^ state.s11;
    state.s11 = state.s24 & ~state.s11;
    state.s11 = state.s8 ^ state.s11;
    state.s70 = state.s11 ^ state.s70;
    // s26 is updated here; the read near the start used its entry value, and every later read sees
    // this one.
    state.s26 = state.s70 ^ state.s26;
    // Three fields get the same s78 | s26: s70 and s76 are consumed by later XORs and masks, while
    // s11 is kept intact until it is XORed with s131.
    state.s70 = state.s78 | state.s26;
    state.s11 = state.s78 | state.s26;
    state.s8 = state.s78 & ~state.s26;
    state.s76 = state.s78 | state.s26;
    state.s1 = state.s26 | state.s78;
    // s78 ^ (s26 | s78) leaves s26 & ~s78: for s26 = 1, s78 = 0 it is 1, and for s78 = 1 it is 1 ^
    // 1 = 0.
    state.s1 = state.s78 ^ state.s1;
    // s6 had been an input until here; from now on it is scratch.
    state.s6 = state.s72 | state.s6;
    state.s6 = state.s4 ^ state.s6;
    state.s15 = state.s72 | state.s15;
    state.s15 = state.s74 ^ state.s15;
    state.s13 = state.s15 ^ state.s13;
    state.s15 = state.s79 & ~state.s72;
    state.s74 = state.s74 & ~state.s72;
    state.s74 = state.s16 ^ state.s74;
    state.s16 = state.s72 | state.s80;
    state.s4 = state.s79 & state.s16;
    state.s77 = state.s79 & state.s16;
    // (s72 | s80) & ~s80 reduces to s72 & ~s80; s4 and s77 were taken from the wider s16 on the
    // two lines before.
    state.s16 = state.s16 & ~state.s80;
    state.s4 = state.s16 ^ state.s4;
    state.s4 = state.s2 & ~state.s4;
    state.s16 = state.s79 & ~state.s72;
    state.s73 = state.s79 & state.s72;
    state.s71 = state.s80 & ~state.s72;
    state.s77 = state.s71 ^ state.s77;
    state.s81 = state.s77 ^ state.s81;
    state.s81 = state.s82 & state.s81;
    // Since s71 = s80 & ~s72, s80 ^ (s79 & s71) equals s80 & ~(s79 & ~s72).
    state.s71 = state.s79 & state.s71;
    state.s71 = state.s80 ^ state.s71;
    state.s77 = state.s72 & state.s80;
    state.s73 = state.s77 ^ state.s73;
    state.s73 = state.s2 & ~state.s73;
    state.s73 = state.s71 ^ state.s73;
    state.s69 = state.s79 & state.s77;
    state.s69 = state.s2 & ~state.s69;
    state.s69 = state.s83 ^ state.s69;
    state.s81 = state.s69 ^ state.s81;
    // s69 must read s81 before the next line narrows s81 to s84 & s81; swapping the two lines
    // would change s69.
    state.s69 = state.s81 | state.s84;
    state.s81 = state.s84 & state.s81;
    state.s83 = state.s79 & ~state.s77;
    state.s83 = state.s2 & ~state.s83;
    state.s66 = state.s79 & ~state.s77;
    state.s66 = state.s72 ^ state.s66;
    state.s85 = state.s66 ^ state.s85;
    state.s85 = state.s82 & ~state.s85;
    // s77 = s72 & s80 is set only where s72 is 1, and s16 = s79 & ~s72 only where s72 is 0, so
    // this XOR acts as an OR of the two.
    state.s16 = state.s77 ^ state.s16;
    state.s66 = state.s2 & state.s16;
    state.s66 = state.s71 ^ state.s66;
    state.s66 = state.s82 & ~state.s66;
    state.s16 = state.s2 & state.s16;
    // With s77 = s72 & s80 this gives s80 & ~s72, so the next line yields s15 = ~s72 & (s80 ^
    // s79).
    state.s77 = state.s80 & ~state.s77;
    state.s15 = state.s77 ^ state.s15;
    state.s16 = state.s15 ^ state.s16;
    state.s16 = state.s82 & ~state.s16;
    state.s16 = state.s73 ^ state.s16;
    state.s77 = state.s79 & ~state.s77;
    state.s77 = state.s72 ^ state.s77;
    state.s4 = state.s77 ^ state.s4;
    state.s85 = state.s4 ^ state.s85;
    state.s4 = state.s85 | state.s84;
    state.s4 = state.s16 ^ state.s4;
    state.s4 = state.s4 ^ state.s62;
    state.s76 = state.s4 & ~state.s76;
    state.s85 = state.s84 & state.s85;
    state.s85 = state.s16 ^ state.s85;
    // s20 changes here; the reads above used its entry value, and every read below, starting with
    // the next line, sees the updated one.
    state.s20 = state.s85 ^ state.s20;
    state.s85 = state.s1 & ~state.s20;
    state.s83 = state.s77 ^ state.s83;
    state.s66 = state.s83 ^ state.s66;
    state.s81 = state.s66 ^ state.s81;
    state.s86 = state.s81 ^ state.s86;
    state.s69 = state.s66 ^ state.s69;
    state.s87 = state.s69 ^ state.s87;
    // s54 ^ (s87 & ~s54) is s54 | s87: where s54 is 1 the AND-NOT is 0, and where it is 0 the XOR
    // passes s87.
    state.s69 = state.s87 & ~state.s54;
    state.s69 = state.s54 ^ state.s69;
    state.s66 = state.s87 & state.s54;
    state.s7 = state.s72 | state.s7;
    state.s7 = state.s17 ^ state.s7;
    state.s7 = state.s24 & ~state.s7;
    state.s7 = state.s74 ^ state.s7;
    state.s63 = state.s7 ^ state.s63;
    state.s88 = state.s63 ^ state.s88;
    state.s89 = state.s72 | state.s89;
    state.s89 = state.s9 ^ state.s89;
    state.s89 = state.s24 & ~state.s89;
    state.s89 = state.s14 ^ state.s89;
    state.s89 = state.s75 & ~state.s89;
    state.s89 = state.s13 ^ state.s89;
    state.s90 = state.s89 ^ state.s90;
    // These fields are derived only from the updated s90 and s91; for instance s13 = s91 & ~(s90 &
    // s91) is s91 & ~s90, the same value as s63 a few lines later.
    state.s89 = state.s90 & state.s91;
    state.s13 = state.s91 & ~state.s89;
    state.s14 = state.s90 & ~state.s91;
    state.s9 = state.s14 & ~state.s57;
    state.s63 = state.s91 & ~state.s90;
    state.s7 = state.s57 & state.s63;
    state.s74 = state.s90 ^ state.s91;
    state.s17 = state.s91 | state.s90;
    state.s81 = state.s17 & ~state.s91;
    state.s10 = state.s72 | state.s10;
    state.s10 = state.s92 ^ state.s10;
    state.s10 = state.s10 & state.s24;
    state.s10 = state.s6 ^ state.s10;
    state.s10 = state.s10 & state.s75;
    state.s10 = state.s12 ^ state.s10;
    state.s93 = state.s10 ^ state.s93;
    state.s94 = state.s62 & ~state.s94;
    state.s94 = state.s95 ^ state.s94;
    state.s94 = state.s67 | state.s94;
    state.s96 = state.s62 & state.s96;
    state.s96 = state.s97 ^ state.s96;
    state.s65 = state.s96 ^ state.s65;
    // s154 gets its first update here and s65 is rebuilt from it at once; s154 is XORed again near
    // the end, after the last read in this group.
    state.s154 = state.s65 ^ state.s154;
    state.s65 = state.s154 ^ state.s98;
    state.s96 = state.s65 & state.s99;
    state.s96 = state.s100 ^ state.s96;
    state.s101 = state.s96 ^ state.s101;
    state.s96 = state.s154 & ~state.s75;
    // s75 | (s154 & ~s75) equals s75 | s154, so s100 is (s75 | s154) & ~s98.
    state.s100 = state.s75 | state.s96;
    state.s100 = state.s100 & ~state.s98;
    state.s97 = state.s96 & ~state.s98;
    // s96 ^ (s96 & ~s98) leaves s96 & s98 before the mask by s99.
    state.s97 = state.s96 ^ state.s97;
    state.s97 = state.s97 & state.s99;
    state.s95 = state.s96 ^ state.s98;
    state.s95 = state.s99 & state.s95;
    state.s96 = state.s98 | state.s96;
    state.s10 = state.s154 ^ state.s75;
    state.s102 = state.s10 ^ state.s102;
    state.s12 = state.s154 & ~state.s98;
    state.s103 = state.s12 ^ state.s103;
    state.s103 = state.s103 & ~state.s104;
    state.s12 = state.s154 & ~state.s98;
    state.s12 = state.s10 ^ state.s12;
    state.s12 = state.s12 & state.s99;
    state.s12 = state.s100 ^ state.s12;
    state.s12 = state.s104 | state.s12;
    state.s100 = state.s154 | state.s75;
    state.s6 = state.s99 & ~state.s100;
    state.s6 = state.s65 ^ state.s6;
    state.s105 = state.s6 ^ state.s105;
    // s154 ^ (s98 | s100) with s100 = s154 | s75 gives (s98 | s75) & ~s154; for s154 = 1 the
    // result is 0 whatever the others are.
    state.s100 = state.s98 | state.s100;
    state.s100 = state.s154 ^ state.s100;
    state.s6 = state.s75 & ~state.s154;
    // s6 = s75 & ~s154, so s75 & ~s6 is s75 & s154.
    state.s65 = state.s75 & ~state.s6;
    state.s65 = state.s98 | state.s65;
    state.s65 = state.s6 ^ state.s65;
    state.s65 = state.s99 & state.s65;
    state.s65 = state.s10 ^ state.s65;
    state.s106 = state.s65 ^ state.s106;
    state.s107 = state.s6 ^ state.s107;
    state.s107 = state.s107 & ~state.s104;
    state.s107 = state.s97 ^ state.s107;
    state.s107 = state.s24 & ~state.s107;
    state.s107 = state.s105 ^ state.s107;
    state.s108 = state.s107 ^ state.s108;
    // After s108 is updated, s107 = s108 & ~s93 and s105 = s108 & ~s107 = s108 & s93; s77 = (s93 &
    // ~s108) | s108 collapses to s93 | s108.
    state.s107 = state.s108 & ~state.s93;
    state.s105 = state.s108 & ~state.s107;
    state.s97 = state.s54 | state.s108;
    state.s65 = state.s108 & state.s93;
    state.s10 = state.s65 & state.s54;
    state.s92 = state.s93 | state.s108;
    state.s83 = state.s93 & ~state.s108;
    state.s77 = state.s83 | state.s108;
    state.s16 = state.s93 ^ state.s108;
    state.s73 = state.s54 | state.s16;
    state.s6 = state.s98 | state.s6;
    state.s95 = state.s6 ^ state.s95;
    state.s109 = state.s95 ^ state.s109;
    state.s109 = state.s24 & state.s109;
    state.s109 = state.s106 ^ state.s109;
    // s23 is updated here; the mask read near the start of the method used its entry value, and
    // the later reads use this one.
    state.s23 = state.s109 ^ state.s23;
    state.s109 = state.s154 & state.s75;
    state.s96 = state.s109 ^ state.s96;
    state.s96 = state.s99 | state.s96;
    state.s96 = state.s110 ^ state.s96;
    state.s111 = state.s96 ^ state.s111;
    state.s111 = state.s111 & state.s24;
    state.s111 = state.s101 ^ state.s111;
    state.s112 = state.s111 ^ state.s112;
    // Fresh values built only from s112, s58 and s57; s106 and s110 both end as s58 & ~s112 &
    // ~s57.
    state.s111 = state.s112 | state.s58;
    state.s111 = state.s57 & ~state.s111;
    state.s101 = state.s112 | state.s57;
    state.s96 = state.s112 | state.s58;
    state.s110 = state.s58 & ~state.s112;
    state.s106 = state.s110 & ~state.s57;
    state.s110 = state.s110 & ~state.s57;
    state.s95 = state.s58 & ~state.s112;
    // s109 still holds s154 & s75, so it becomes s154 & s75 & ~s98 here.
    state.s109 = state.s109 & ~state.s98;
    state.s6 = state.s109 & state.s99;
    state.s6 = state.s102 ^ state.s6;
    state.s103 = state.s6 ^ state.s103;
    state.s103 = state.s24 & ~state.s103;
    state.s109 = state.s99 & ~state.s109;
    state.s109 = state.s100 ^ state.s109;
    state.s12 = state.s109 ^ state.s12;
    state.s103 = state.s12 ^ state.s103;
    state.s113 = state.s103 ^ state.s113;
    // s103 is reused to hold s113 & ~s54 after its previous value went into s113.
    state.s103 = state.s113 & ~state.s54;
    state.s114 = state.s62 & ~state.s114;
    state.s114 = state.s115 ^ state.s114;
    state.s94 = state.s114 ^ state.s94;
    // s116 is updated here and then serves as the selector for the following group; s117, s119,
    // s120, s121, s122, s123 and s130 are each read with their earlier value before being
    // rewritten.
    state.s116 = state.s94 ^ state.s116;
    state.s94 = state.s41 & ~state.s116;
    state.s94 = state.s117 ^ state.s94;
    state.s94 = state.s94 & ~state.s118;
    state.s119 = state.s116 | state.s119;
    state.s119 = state.s120 ^ state.s119;
    state.s119 = state.s119 ^ state.s118;
    state.s114 = state.s121 & ~state.s116;
    state.s114 = state.s122 ^ state.s114;
    state.s115 = state.s116 | state.s120;
    state.s115 = state.s41 ^ state.s115;
    state.s124 = state.s115 ^ state.s124;
    state.s115 = state.s123 & ~state.s116;
    state.s115 = state.s121 ^ state.s115;
    state.s115 = state.s115 & state.s118;
    state.s12 = state.s116 | state.s123;
    state.s12 = state.s120 ^ state.s12;
    state.s12 = state.s118 | state.s12;
    state.s109 = state.s116 | state.s123;
    state.s100 = state.s122 ^ state.s116;
    state.s100 = state.s118 & ~state.s100;
    state.s100 = state.s109 ^ state.s100;
    state.s100 = state.s38 | state.s100;
    state.s109 = state.s41 & ~state.s116;
    state.s109 = state.s118 | state.s109;
    state.s6 = state.s117 & ~state.s116;
    // s117 ^ (s117 & ~s116) is s117 & s116.
    state.s6 = state.s117 ^ state.s6;
    state.s125 = state.s6 ^ state.s125;
    state.s125 = state.s38 | state.s125;
    state.s94 = state.s6 ^ state.s94;
    state.s94 = state.s38 | state.s94;
    state.s115 = state.s6 ^ state.s115;
    state.s115 = state.s115 & ~state.s38;
    state.s115 = state.s116 ^ state.s115;
    state.s115 = state.s126 & ~state.s115;
    state.s127 = state.s6 ^ state.s127;
    state.s6 = state.s118 | state.s116;
    state.s100 = state.s6 ^ state.s100;
    state.s100 = state.s126 & ~state.s100;
    // These four steps form a select: a ^ (m & (a ^ b)) yields b where m is 1 and a where m is 0.
    // So s6 takes s122 & ~s116 where s118 is 1 and s123 elsewhere, before the OR with s38.
    state.s6 = state.s122 & ~state.s116;
    state.s6 = state.s123 ^ state.s6;
    state.s6 = state.s6 & state.s118;
    state.s6 = state.s123 ^ state.s6;
    state.s6 = state.s38 | state.s6;
    state.s102 = state.s116 | state.s120;
    state.s117 = state.s117 & ~state.s116;
    state.s117 = state.s121 ^ state.s117;
    state.s135 = state.s117 ^ state.s135;
    state.s135 = state.s135 & ~state.s38;
    state.s135 = state.s119 ^ state.s135;
    state.s119 = state.s132 & ~state.s116;
    state.s119 = state.s41 ^ state.s119;
    state.s119 = state.s119 & state.s118;
    state.s119 = state.s102 ^ state.s119;
    state.s125 = state.s119 ^ state.s125;
    state.s122 = state.s122 & ~state.s116;
    state.s122 = state.s120 ^ state.s122;
    state.s120 = state.s118 & ~state.s122;
    state.s120 = state.s114 ^ state.s120;
    state.s6 = state.s120 ^ state.s6;
    state.s100 = state.s6 ^ state.s100;
    // s128 and, three lines on, s129 are updated from the values built above; both are read as
    // masks later.
    state.s128 = state.s100 ^ state.s128;
    state.s109 = state.s122 ^ state.s109;
    state.s94 = state.s109 ^ state.s94;
    state.s115 = state.s94 ^ state.s115;
    state.s129 = state.s115 ^ state.s129;
    state.s130 = state.s116 | state.s130;
    state.s130 = state.s132 ^ state.s130;
    state.s12 = state.s130 ^ state.s12;
    state.s12 = state.s12 & ~state.s38;
    state.s12 = state.s127 ^ state.s12;
    state.s12 = state.s126 & ~state.s12;
    state.s12 = state.s125 ^ state.s12;
    // s131 is updated and then drives the large group below, most of which combines it with s26,
    // s78, s4, s108 and s54.
    state.s131 = state.s12 ^ state.s131;
    state.s12 = state.s26 | state.s131;
    state.s70 = state.s12 ^ state.s70;
    state.s76 = state.s70 ^ state.s76;
    state.s76 = state.s108 & ~state.s76;
    // s12 was s26 | s131, so it becomes s4 | s78 | s26 | s131.
    state.s12 = state.s78 | state.s12;
    state.s12 = state.s4 | state.s12;
    state.s77 = state.s131 & state.s77;
    state.s77 = state.s108 ^ state.s77;
    state.s125 = state.s78 | state.s131;
    state.s127 = state.s131 & state.s83;
    state.s132 = state.s26 ^ state.s131;
    state.s115 = state.s4 | state.s132;
    state.s94 = state.s132 & ~state.s78;
    state.s94 = state.s26 ^ state.s94;
    state.s109 = state.s132 ^ state.s78;
    state.s122 = state.s132 & ~state.s78;
    state.s100 = state.s131 & state.s108;
    state.s100 = state.s54 | state.s100;
    state.s100 = state.s77 ^ state.s100;
    state.s77 = state.s26 & ~state.s131;
    state.s6 = state.s77 & ~state.s78;
    state.s6 = state.s6 & ~state.s4;
    state.s12 = state.s77 ^ state.s12;
    state.s12 = state.s108 & ~state.s12;
    // s77 is s26 & ~s131 here, so s120 is s26 | s131.
    state.s120 = state.s77 | state.s131;
    state.s114 = state.s120 ^ state.s78;
    state.s6 = state.s114 ^ state.s6;
    state.s77 = state.s77 & ~state.s4;
    state.s77 = state.s70 ^ state.s77;
    state.s77 = state.s108 & state.s77;
    state.s77 = state.s6 ^ state.s77;
    state.s6 = state.s131 & state.s26;
    state.s70 = state.s6 & ~state.s4;
    state.s70 = state.s94 ^ state.s70;
    state.s70 = state.s108 & ~state.s70;
    state.s114 = state.s6 & ~state.s78;
    // s6 ^ (s6 & ~s78) is s6 & s78.
    state.s114 = state.s6 ^ state.s114;
    state.s115 = state.s114 ^ state.s115;
    state.s115 = state.s108 & ~state.s115;
    state.s114 = state.s114 & ~state.s4;
    state.s114 = state.s125 ^ state.s114;
    state.s70 = state.s114 ^ state.s70;
    state.s6 = state.s4 | state.s6;
    state.s6 = state.s109 ^ state.s6;
    state.s12 = state.s6 ^ state.s12;
    state.s6 = state.s16 ^ state.s131;
    state.s109 = state.s131 & ~state.s83;
    state.s109 = state.s65 ^ state.s109;
    state.s114 = state.s131 & state.s65;
    state.s73 = state.s114 ^ state.s73;
    state.s114 = state.s131 & ~state.s78;
    // s11 still holds s78 | s26 from earlier; XORing s131 gives its new value.
    state.s11 = state.s131 ^ state.s11;
    state.s125 = state.s4 & ~state.s11;
    state.s125 = state.s94 ^ state.s125;
    state.s115 = state.s125 ^ state.s115;
    // s16 ^ (s131 & ~s16) is s16 | s131.
    state.s125 = state.s131 & ~state.s16;
    state.s125 = state.s16 ^ state.s125;
    state.s92 = state.s131 & ~state.s92;
    state.s92 = state.s83 ^ state.s92;
    state.s94 = state.s131 & ~state.s26;
    // s94 = s131 & ~s26, so s119 here is s131 & s26.
    state.s119 = state.s131 & ~state.s94;
    state.s102 = state.s78 | state.s119;
    state.s102 = state.s132 ^ state.s102;
    state.s102 = state.s102 & ~state.s4;
    state.s102 = state.s11 ^ state.s102;
    state.s76 = state.s102 ^ state.s76;
    state.s122 = state.s119 ^ state.s122;
    state.s114 = state.s119 ^ state.s114;
    state.s119 = state.s94 & ~state.s78;
    // As before, s94 ^ (s94 & ~s78) leaves s94 & s78.
    state.s119 = state.s94 ^ state.s119;
    state.s102 = state.s108 & ~state.s119;
    state.s11 = state.s78 | state.s94;
    state.s11 = state.s94 ^ state.s11;
    state.s11 = state.s4 & ~state.s11;
    state.s11 = state.s132 ^ state.s11;
    state.s102 = state.s11 ^ state.s102;
    state.s11 = state.s4 | state.s94;
    state.s11 = state.s114 ^ state.s11;
    state.s11 = state.s108 & state.s11;
    state.s11 = state.s119 ^ state.s11;
    state.s94 = state.s78 | state.s94;
    state.s94 = state.s120 ^ state.s94;
    state.s94 = state.s4 | state.s94;
    state.s94 = state.s122 ^ state.s94;
    state.s94 = state.s94 ^ state.s108;
    state.s122 = state.s131 & ~state.s107;
    state.s122 = state.s105 ^ state.s122;
    // The same s54 | s122 term is formed twice, once into s120 here and once in place two lines
    // on, before s122 is overwritten with the XOR by s107.
    state.s120 = state.s54 | state.s122;
    state.s120 = state.s92 ^ state.s120;
    state.s122 = state.s54 | state.s122;
    state.s122 = state.s107 ^ state.s122;
    state.s92 = state.s131 & ~state.s108;
    state.s92 = state.s83 ^ state.s92;
    state.s92 = state.s54 | state.s92;
    state.s92 = state.s109 ^ state.s92;
    state.s105 = state.s131 & ~state.s105;
    state.s105 = state.s16 ^ state.s105;
    state.s105 = state.s54 | state.s105;
    // s127 still holds s131 & s83 here; it is overwritten with s108 | s131 on the next two lines,
    // so this read has to come first.
    state.s105 = state.s127 ^ state.s105;
    state.s127 = state.s131 & ~state.s108;
    // s108 ^ (s131 & ~s108) is s108 | s131.
    state.s127 = state.s108 ^ state.s127;
    state.s16 = state.s127 & ~state.s54;
    state.s16 = state.s131 ^ state.s16;
    state.s127 = state.s54 | state.s127;
    state.s107 = state.s131 & state.s107;
    state.s107 = state.s108 ^ state.s107;
    state.s127 = state.s107 ^ state.s127;
    state.s109 = state.s54 | state.s107;
    state.s109 = state.s6 ^ state.s109;
    state.s83 = state.s131 & ~state.s108;
    state.s83 = state.s54 | state.s83;
    state.s83 = state.s125 ^ state.s83;
    state.s65 = state.s131 & state.s65;
    state.s65 = state.s93 ^ state.s65;
    state.s65 = state.s54 & state.s65;
    state.s65 = state.s6 ^ state.s65;
    state.s133 = state.s130 ^ state.s133;
    state.s133 = state.s38 | state.s133;
    state.s133 = state.s124 ^ state.s133;
    state.s133 = state.s133 & state.s126;
    state.s133 = state.s135 ^ state.s133;
    // s134 is updated here; the next group derives scratch values from s134, s58, s112 and s57
    // only.
    state.s134 = state.s133 ^ state.s134;
    state.s133 = state.s134 & ~state.s58;
    state.s135 = state.s58 & ~state.s134;
    state.s124 = state.s135 & ~state.s112;
    // s135 ^ (s135 & ~s112) is s135 & s112, so s124 ends as s135 & s112 & ~s57.
    state.s124 = state.s135 ^ state.s124;
    state.s124 = state.s124 & ~state.s57;
    state.s135 = state.s135 & ~state.s112;
    state.s135 = state.s133 ^ state.s135;
    state.s130 = state.s135 & ~state.s57;
    state.s135 = state.s135 & ~state.s57;
    state.s6 = state.s134 ^ state.s58;
    state.s125 = state.s6 & ~state.s112;
    state.s119 = state.s134 & state.s58;
    // s119 = s134 & s58, so s114 is s58 & ~s134.
    state.s114 = state.s58 & ~state.s119;
    state.s101 = state.s114 ^ state.s101;
    state.s132 = state.s112 | state.s114;
    state.s132 = state.s133 ^ state.s132;
    state.s132 = state.s132 ^ state.s57;
    state.s96 = state.s114 ^ state.s96;
    state.s117 = state.s96 & ~state.s57;
    state.s135 = state.s96 ^ state.s135;
    state.s95 = state.s119 ^ state.s95;
    state.s106 = state.s95 ^ state.s106;
    state.s121 = state.s119 & ~state.s112;
    state.s121 = state.s121 & ~state.s57;
    state.s121 = state.s114 ^ state.s121;
    state.s114 = state.s112 | state.s119;
    state.s15 = state.s58 | state.s134;
    state.s71 = state.s15 & ~state.s112;
    state.s64 = state.s112 | state.s15;
    // s15 ^ (s112 | s15) is s112 & ~s15, so s64 becomes s57 ^ (s112 & ~s15).
    state.s64 = state.s15 ^ state.s64;
    state.s64 = state.s64 ^ state.s57;
    state.s59 = state.s112 | state.s15;
    state.s59 = state.s133 ^ state.s59;
    state.s19 = state.s59 ^ state.s19;
    state.s59 = state.s15 & ~state.s112;
    state.s59 = state.s119 ^ state.s59;
    state.s59 = state.s59 & ~state.s57;
    // s15 = s58 | s134, so s133 is again s134 & ~s58, the value computed at the start of this
    // group.
    state.s133 = state.s15 & ~state.s58;
    state.s130 = state.s133 ^ state.s130;
    state.s125 = state.s133 ^ state.s125;
    state.s110 = state.s125 ^ state.s110;
    state.s125 = state.s57 & ~state.s125;
    state.s125 = state.s96 ^ state.s125;
    state.s96 = state.s112 | state.s133;
    state.s96 = state.s119 ^ state.s96;
    state.s117 = state.s96 ^ state.s117;
    state.s71 = state.s133 ^ state.s71;
    state.s71 = state.s57 | state.s71;
    state.s71 = state.s95 ^ state.s71;
    state.s15 = state.s112 | state.s15;
    state.s15 = state.s6 ^ state.s15;
    state.s59 = state.s15 ^ state.s59;
    state.s62 = state.s136 & state.s62;
    // s62, s67 and s68 are rebuilt here and s138 is updated from them; s138 then takes over as the
    // main selector for the following groups.
    state.s62 = state.s137 ^ state.s62;
    state.s67 = state.s62 | state.s67;
    state.s67 = state.s68 ^ state.s67;
    state.s138 = state.s67 ^ state.s138;
    state.s67 = state.s31 & state.s138;
    // With s67 = s31 & s138, s68 starts as s31 & ~s138.
    state.s68 = state.s31 & ~state.s67;
    state.s68 = state.s30 | state.s68;
    state.s68 = state.s32 & state.s68;
    state.s28 = state.s67 ^ state.s28;
    state.s28 = state.s32 & ~state.s28;
    state.s27 = state.s28 ^ state.s27;
    state.s27 = state.s139 | state.s27;
    // s67 ^ (s67 & ~s30) is s67 & s30. s67 is taken from it first because the line after that
    // overwrites s28.
    state.s28 = state.s67 & ~state.s30;
    state.s28 = state.s67 ^ state.s28;
    state.s67 = state.s32 & state.s28;
    state.s28 = state.s32 & ~state.s28;
    state.s62 = state.s138 ^ state.s31;
    state.s137 = state.s30 | state.s62;
    state.s136 = state.s30 | state.s62;
    // s62 ^ (s30 | s62) is s30 & ~s62; s137 keeps the plain s30 | s62.
    state.s136 = state.s62 ^ state.s136;
    state.s136 = state.s32 & ~state.s136;
    state.s15 = state.s62 & ~state.s30;
    state.s15 = state.s62 ^ state.s15;
    state.s67 = state.s15 ^ state.s67;
    state.s68 = state.s15 ^ state.s68;
    state.s29 = state.s62 ^ state.s29;
    state.s136 = state.s29 ^ state.s136;
    state.s136 = state.s33 | state.s136;
    state.s136 = state.s68 ^ state.s136;
    state.s136 = state.s139 | state.s136;
    // s68 reads s29 before the next line masks s29 with ~s32; reversing them would make s68 zero.
    state.s68 = state.s32 & state.s29;
    state.s29 = state.s29 & ~state.s32;
    state.s62 = state.s30 | state.s62;
    state.s62 = state.s138 ^ state.s62;
    state.s15 = state.s138 & ~state.s31;
    state.s15 = state.s15 ^ state.s30;
    state.s29 = state.s15 ^ state.s29;
    state.s6 = state.s30 | state.s138;
    state.s6 = state.s32 & ~state.s6;
    state.s6 = state.s62 ^ state.s6;
    state.s6 = state.s6 & ~state.s33;
    state.s62 = state.s138 | state.s31;
    state.s95 = state.s32 & state.s62;
    state.s95 = state.s15 ^ state.s95;
    state.s6 = state.s95 ^ state.s6;
    // s62 is s138 | s31, so clearing s31 leaves s138 & ~s31.
    state.s62 = state.s62 & ~state.s31;
    state.s68 = state.s62 ^ state.s68;
    state.s68 = state.s33 | state.s68;
    state.s68 = state.s67 ^ state.s68;
    state.s68 = state.s139 & state.s68;
    state.s140 = state.s138 | state.s140;
    state.s140 = state.s141 ^ state.s140;
    // s142 is updated and drives the next group, where s110, s101, s111, s114, s121, s59, s19 and
    // s106 are read with their earlier values inside masks by s142.
    state.s142 = state.s140 ^ state.s142;
    state.s140 = state.s129 | state.s142;
    state.s110 = state.s142 & ~state.s110;
    state.s110 = state.s135 ^ state.s110;
    state.s101 = state.s142 & state.s101;
    state.s101 = state.s124 ^ state.s101;
    state.s101 = state.s101 | state.s86;
    state.s124 = state.s142 & ~state.s88;
    // s124 = s142 & ~s88, so s135 is s88 | s142; s130 gets the same value a few lines on.
    state.s135 = state.s88 | state.s124;
    state.s111 = state.s142 & ~state.s111;
    state.s111 = state.s117 ^ state.s111;
    state.s114 = state.s142 & ~state.s114;
    state.s114 = state.s130 ^ state.s114;
    state.s114 = state.s86 | state.s114;
    state.s130 = state.s88 | state.s142;
    state.s121 = state.s142 & state.s121;
    state.s121 = state.s132 ^ state.s121;
    state.s101 = state.s121 ^ state.s101;
    // s41 is updated here; earlier reads used its entry value, and only the reads near the end see
    // this one.
    state.s41 = state.s101 ^ state.s41;
    state.s59 = state.s142 & ~state.s59;
    state.s59 = state.s125 ^ state.s59;
    state.s114 = state.s59 ^ state.s114;
    state.s114 = state.s114 ^ state.s31;
    state.s59 = state.s142 & state.s88;
    state.s125 = state.s88 & ~state.s142;
    state.s101 = state.s129 & ~state.s125;
    // s125 = s88 & ~s142, so this is s88 & s142.
    state.s121 = state.s88 & ~state.s125;
    state.s19 = state.s142 & state.s19;
    state.s19 = state.s64 ^ state.s19;
    state.s19 = state.s86 | state.s19;
    state.s19 = state.s111 ^ state.s19;
    // s104 is updated here; it was read as a mask before, and is read again with this value when
    // s154 is split further down.
    state.s104 = state.s19 ^ state.s104;
    state.s106 = state.s142 & state.s106;
    state.s106 = state.s71 ^ state.s106;
    state.s106 = state.s106 & ~state.s86;
    state.s106 = state.s110 ^ state.s106;
    // s80 is updated here and is read with this value in the later steps that build s73, s83, s94
    // and the fields around s79.
    state.s80 = state.s106 ^ state.s80;
    state.s106 = state.s142 ^ state.s88;
    state.s143 = state.s138 | state.s143;
    state.s143 = state.s144 ^ state.s143;
    state.s145 = state.s143 ^ state.s145;
    state.s143 = state.s138 & ~state.s30;
    state.s143 = state.s31 ^ state.s143;
    state.s28 = state.s143 ^ state.s28;
    state.s143 = state.s30 | state.s138;
    // s138 ^ (s30 | s138) is s30 & ~s138.
    state.s143 = state.s138 ^ state.s143;
    state.s144 = state.s32 & ~state.s143;
    state.s144 = state.s137 ^ state.s144;
    state.s144 = state.s33 | state.s144;
    state.s146 = state.s138 | state.s146;
    state.s146 = state.s147 ^ state.s146;
    state.s148 = state.s146 ^ state.s148;
    state.s100 = state.s148 & state.s100;
    state.s100 = state.s122 ^ state.s100;
    state.s100 = state.s87 & state.s100;
    state.s73 = state.s148 & state.s73;
    state.s73 = state.s105 ^ state.s73;
    state.s73 = state.s73 | state.s87;
    state.s107 = state.s148 & state.s107;
    state.s107 = state.s10 ^ state.s107;
    state.s107 = state.s87 | state.s107;
    state.s83 = state.s148 & state.s83;
    state.s83 = state.s120 ^ state.s83;
    state.s83 = state.s83 & ~state.s87;
    state.s127 = state.s148 & state.s127;
    state.s127 = state.s92 ^ state.s127;
    state.s107 = state.s127 ^ state.s107;
    // s39 is updated here; the later reads that pair it with s38 see this value.
    state.s39 = state.s107 ^ state.s39;
    state.s16 = state.s148 & ~state.s16;
    state.s16 = state.s109 ^ state.s16;
    state.s73 = state.s16 ^ state.s73;
    state.s126 = state.s73 ^ state.s126;
    // s126 was just updated; s80 ^ (s80 & ~s126) is s80 & s126.
    state.s73 = state.s80 & ~state.s126;
    state.s73 = state.s80 ^ state.s73;
    state.s109 = state.s126 | state.s80;
    state.s107 = state.s80 ^ state.s126;
    state.s127 = state.s80 & ~state.s126;
    state.s100 = state.s16 ^ state.s100;
    // s99 is updated here, after its last use as a mask in the s154 group, and is read with this
    // value further down.
    state.s99 = state.s100 ^ state.s99;
    state.s97 = state.s148 & state.s97;
    state.s97 = state.s65 ^ state.s97;
    state.s83 = state.s97 ^ state.s83;
    state.s82 = state.s83 ^ state.s82;
    state.s83 = state.s80 | state.s82;
    state.s97 = state.s80 & ~state.s82;
    state.s149 = state.s149 & ~state.s138;
    state.s149 = state.s150 ^ state.s149;
    // s151 is updated and combined with s20 and s128. Below, s16 = s151 | (s20 & ~s151) reduces to
    // s151 | s20, and s10 = s151 & ~(s151 & ~s20) reduces to s151 & s20.
    state.s151 = state.s149 ^ state.s151;
    state.s149 = state.s128 & state.s151;
    state.s150 = state.s20 ^ state.s151;
    state.s65 = state.s128 & state.s150;
    state.s100 = state.s20 & ~state.s151;
    state.s16 = state.s151 | state.s100;
    state.s92 = state.s20 | state.s151;
    state.s120 = state.s151 & ~state.s20;
    state.s10 = state.s151 & ~state.s120;
    state.s105 = state.s23 & ~state.s120;
    state.s122 = state.s138 & ~state.s30;
    state.s146 = state.s122 & ~state.s32;
    state.s146 = state.s33 | state.s146;
    state.s146 = state.s29 ^ state.s146;
    state.s27 = state.s146 ^ state.s27;
    state.s152 = state.s27 ^ state.s152;
    state.s11 = state.s152 & ~state.s11;
    state.s11 = state.s102 ^ state.s11;
    // s154 receives its second update; s11, s102 and s27 are then taken from it, so this must come
    // after the earlier group that read s154.
    state.s154 = state.s11 ^ state.s154;
    state.s11 = state.s154 & ~state.s104;
    state.s102 = state.s99 | state.s154;
    state.s27 = state.s154 & state.s104;
    state.s77 = state.s152 & ~state.s77;
    state.s77 = state.s76 ^ state.s77;
    state.s77 = state.s77 ^ state.s138;
    state.s76 = state.s77 & state.s114;
    state.s115 = state.s152 & ~state.s115;
    state.s115 = state.s94 ^ state.s115;
    // s72 is folded again here, after all its uses as a selector above.
    state.s72 = state.s115 ^ state.s72;
    state.s115 = state.s72 & ~state.s80;
    state.s94 = state.s80 | state.s72;
    state.s70 = state.s152 & state.s70;
    state.s70 = state.s12 ^ state.s70;
    state.s116 = state.s70 ^ state.s116;
    state.s70 = state.s116 & ~state.s126;
    state.s12 = state.s126 | state.s116;
    state.s122 = state.s32 & state.s122;
    state.s122 = state.s143 ^ state.s122;
    state.s122 = state.s33 | state.s122;
    state.s122 = state.s28 ^ state.s122;
    state.s68 = state.s122 ^ state.s68;
    // s25 is updated here; it was read once near the start with its entry value, and the long
    // group below combines this new value with s20, s151, s128, s78 and s26.
    state.s25 = state.s68 ^ state.s25;
    state.s68 = state.s25 & ~state.s92;
    state.s68 = state.s128 & state.s68;
    state.s28 = state.s25 & ~state.s151;
    state.s28 = state.s128 | state.s28;
    // s92 still holds s20 | s151; XORing s25 gives the value used for s68 here and for s95 further
    // down.
    state.s92 = state.s92 ^ state.s25;
    state.s68 = state.s92 ^ state.s68;
    state.s143 = state.s25 & state.s20;
    state.s143 = state.s151 ^ state.s143;
    state.s143 = state.s128 & state.s143;
    state.s146 = state.s25 & ~state.s120;
    state.s146 = state.s100 ^ state.s146;
    state.s29 = state.s128 & state.s146;
    state.s29 = state.s10 ^ state.s29;
    state.s147 = state.s25 & state.s16;
    state.s147 = state.s20 ^ state.s147;
    state.s149 = state.s147 ^ state.s149;
    state.s149 = state.s23 & state.s149;
    state.s147 = state.s78 | state.s25;
    state.s137 = state.s26 | state.s147;
    state.s147 = state.s26 | state.s147;
    // s137 and s147 both take s26 | s78 | s25; s147 then becomes (s78 | s26) & ~s25.
    state.s147 = state.s25 ^ state.s147;
    state.s110 = state.s25 & ~state.s20;
    state.s110 = state.s150 ^ state.s110;
    // s71 reads s110 before the next line masks it, so s71 gets s128 & s110 and s110 keeps s110 &
    // ~s128.
    state.s71 = state.s128 & state.s110;
    state.s110 = state.s110 & ~state.s128;
    state.s19 = state.s25 & ~state.s10;
    state.s19 = state.s151 ^ state.s19;
    state.s111 = state.s25 & state.s78;
    state.s64 = state.s111 & ~state.s20;
    state.s64 = state.s1 ^ state.s64;
    state.s64 = state.s64 & ~state.s52;
    state.s132 = state.s111 & ~state.s26;
    state.s117 = state.s111 ^ state.s26;
    state.s117 = state.s117 | state.s20;
    state.s117 = state.s111 ^ state.s117;
    state.s117 = state.s52 | state.s117;
    state.s141 = state.s25 & ~state.s120;
    // s120 ^ (s25 & ~s120) is s120 | s25.
    state.s141 = state.s120 ^ state.s141;
    state.s141 = state.s141 & ~state.s128;
    state.s141 = state.s146 ^ state.s141;
    state.s105 = state.s141 ^ state.s105;
    state.s141 = state.s78 ^ state.s25;
    state.s137 = state.s141 ^ state.s137;
    state.s146 = state.s20 & state.s137;
    state.s146 = state.s52 | state.s146;
    state.s137 = state.s20 & ~state.s137;
    state.s67 = state.s26 | state.s141;
    state.s62 = state.s67 | state.s20;
    state.s62 = state.s147 ^ state.s62;
    state.s117 = state.s62 ^ state.s117;
    state.s117 = state.s145 & state.s117;
    state.s67 = state.s67 & ~state.s20;
    state.s62 = state.s25 & ~state.s78;
    state.s85 = state.s62 ^ state.s85;
    state.s85 = state.s85 & ~state.s52;
    state.s147 = state.s62 ^ state.s26;
    state.s62 = state.s25 & ~state.s62;
    // At this point s62 = s25 & s78, the same value as s111, so s111 ^ (s26 | s62) equals s26 &
    // ~s62.
    state.s62 = state.s26 | state.s62;
    state.s62 = state.s111 ^ state.s62;
    state.s62 = state.s20 & ~state.s62;
    state.s62 = state.s141 ^ state.s62;
    state.s95 = state.s25 & state.s120;
    // s120 ^ (s25 & s120) is s120 & ~s25.
    state.s95 = state.s120 ^ state.s95;
    state.s95 = state.s128 & ~state.s95;
    state.s95 = state.s92 ^ state.s95;
    state.s149 = state.s95 ^ state.s149;
    state.s95 = state.s25 & ~state.s20;
    state.s95 = state.s151 ^ state.s95;
    state.s110 = state.s95 ^ state.s110;
    state.s110 = state.s23 & ~state.s110;
    state.s92 = state.s128 & ~state.s95;
    state.s92 = state.s19 ^ state.s92;
    state.s92 = state.s23 & state.s92;
    state.s19 = state.s25 & ~state.s150;
    // s150 ^ (s25 & ~s150) is s150 | s25.
    state.s19 = state.s150 ^ state.s19;
    state.s65 = state.s19 ^ state.s65;
    state.s65 = state.s23 & ~state.s65;
    state.s65 = state.s29 ^ state.s65;
    state.s65 = state.s90 | state.s65;
    state.s19 = state.s128 & ~state.s19;
    state.s29 = state.s25 & ~state.s100;
    state.s29 = state.s150 ^ state.s29;
    state.s29 = state.s128 | state.s29;
    state.s29 = state.s95 ^ state.s29;
    state.s92 = state.s29 ^ state.s92;
    state.s65 = state.s92 ^ state.s65;
    // s24 gets its second update, after its last use as a mask above; the next line reads the new
    // value.
    state.s24 = state.s65 ^ state.s24;
    state.s102 = state.s24 & state.s102;
    state.s65 = state.s25 & ~state.s20;
    state.s65 = state.s10 ^ state.s65;
    state.s10 = state.s128 & ~state.s65;
    // s65 ^ (s128 & ~s65) is s65 | s128.
    state.s10 = state.s65 ^ state.s10;
    state.s65 = state.s25 & state.s151;
    state.s65 = state.s150 ^ state.s65;
    state.s150 = state.s128 & state.s65;
    state.s150 = state.s20 ^ state.s150;
    state.s150 = state.s23 & state.s150;
    state.s150 = state.s143 ^ state.s150;
    state.s150 = state.s90 | state.s150;
    state.s28 = state.s65 ^ state.s28;
    state.s110 = state.s28 ^ state.s110;
    state.s150 = state.s110 ^ state.s150;
    // s79 is updated here; the reads above used its earlier value, and the group that follows
    // combines this one with s72, s80 and s82.
    state.s79 = state.s150 ^ state.s79;
    state.s150 = state.s72 & ~state.s79;
    // With s150 = s72 & ~s79, s72 & ~s150 is s72 & s79.
    state.s110 = state.s72 & ~state.s150;
    state.s94 = state.s150 ^ state.s94;
    state.s94 = state.s94 & ~state.s82;
    state.s94 = state.s79 ^ state.s94;
    state.s28 = state.s80 | state.s150;
    state.s28 = state.s72 ^ state.s28;
    state.s28 = state.s82 | state.s28;
    state.s65 = state.s80 | state.s150;
    state.s143 = state.s150 & ~state.s80;
    state.s92 = state.s79 & ~state.s72;
    state.s29 = state.s80 | state.s92;
    state.s95 = state.s80 | state.s92;
    state.s95 = state.s110 ^ state.s95;
    // s92 = s79 & ~s72, so s110 here is s72 | s79.
    state.s110 = state.s72 | state.s92;
    state.s29 = state.s110 ^ state.s29;
    state.s29 = state.s82 | state.s29;
    state.s110 = state.s110 & ~state.s80;
    state.s110 = state.s79 ^ state.s110;
    state.s29 = state.s110 ^ state.s29;
    state.s92 = state.s92 & ~state.s80;
    state.s92 = state.s150 ^ state.s92;
    state.s97 = state.s92 ^ state.s97;
    state.s92 = state.s72 | state.s79;
    state.s115 = state.s92 ^ state.s115;
    state.s92 = state.s82 & ~state.s115;
    state.s92 = state.s79 ^ state.s92;
    state.s28 = state.s115 ^ state.s28;
    state.s115 = state.s79 ^ state.s80;
    state.s150 = state.s115 | state.s82;
    state.s150 = state.s143 ^ state.s150;
    state.s115 = state.s115 | state.s82;
    state.s115 = state.s95 ^ state.s115;
    state.s95 = state.s79 ^ state.s72;
    state.s65 = state.s95 ^ state.s65;
    state.s83 = state.s65 ^ state.s83;
    state.s65 = state.s25 & state.s16;
    state.s19 = state.s65 ^ state.s19;
    state.s19 = state.s23 & state.s19;
    state.s19 = state.s68 ^ state.s19;
    state.s19 = state.s19 & ~state.s90;
    state.s19 = state.s105 ^ state.s19;
    // s38 is updated here and the following lines derive plain combinations of it with s39 and
    // s41: s19 and s105 share s38 & ~s39, and s68, s65 and s110 share s38 & s39.
    state.s38 = state.s19 ^ state.s38;
    state.s19 = state.s38 & ~state.s39;
    state.s105 = state.s38 & ~state.s39;
    state.s68 = state.s38 & state.s39;
    state.s65 = state.s38 & state.s39;
    state.s95 = state.s38 & state.s41;
    state.s143 = state.s39 ^ state.s38;
    state.s143 = state.s41 & state.s143;
    state.s110 = state.s38 & state.s39;
    state.s16 = state.s25 & state.s16;
    state.s16 = state.s100 ^ state.s16;
    state.s71 = state.s16 ^ state.s71;
    state.s71 = state.s23 & ~state.s71;
    state.s71 = state.s10 ^ state.s71;
    state.s71 = state.s71 & ~state.s90;
    state.s71 = state.s149 ^ state.s71;
    // s153 is updated from the value built over the preceding steps.
    state.s153 = state.s71 ^ state.s153;
    state.s71 = state.s78 & ~state.s25;
    // s71 = s78 & ~s25, so s149 is s78 | s25.
    state.s149 = state.s71 | state.s25;
    state.s10 = state.s149 & ~state.s26;
    state.s10 = state.s78 ^ state.s10;
    state.s67 = state.s10 ^ state.s67;
    state.s146 = state.s67 ^ state.s146;
    state.s117 = state.s146 ^ state.s117;
    // s117 is XORed with s30, and the next four lines split it against s114: s146 and s16 get the
    // same OR, and s67 and s100 the same AND-NOT.
    state.s117 = state.s117 ^ state.s30;
    state.s146 = state.s114 | state.s117;
    state.s67 = state.s117 & ~state.s114;
    state.s16 = state.s114 | state.s117;
    state.s100 = state.s117 & ~state.s114;
    state.s137 = state.s10 ^ state.s137;
    state.s149 = state.s149 & ~state.s26;
    state.s149 = state.s149 & ~state.s20;
    state.s149 = state.s132 ^ state.s149;
    state.s149 = state.s145 & ~state.s149;
    state.s8 = state.s71 ^ state.s8;
    state.s8 = state.s8 | state.s20;
    state.s8 = state.s26 ^ state.s8;
    state.s8 = state.s52 | state.s8;
    state.s132 = state.s26 | state.s71;
    state.s132 = state.s78 ^ state.s132;
    state.s120 = state.s20 & state.s132;
    state.s120 = state.s147 ^ state.s120;
    state.s120 = state.s120 & ~state.s52;
    state.s120 = state.s62 ^ state.s120;
    state.s132 = state.s132 & ~state.s20;
    state.s132 = state.s141 ^ state.s132;
    state.s8 = state.s132 ^ state.s8;
    state.s132 = state.s71 & ~state.s26;
    // s71 ^ (s71 & ~s26) is s71 & s26.
    state.s132 = state.s71 ^ state.s132;
    state.s132 = state.s20 & state.s132;
    state.s132 = state.s1 ^ state.s132;
    state.s64 = state.s132 ^ state.s64;
    state.s64 = state.s145 & ~state.s64;
    state.s64 = state.s120 ^ state.s64;
    // s98 is updated here, after its uses as a mask in the s154 group; the final lines derive
    // plain combinations of it with s99.
    state.s98 = state.s64 ^ state.s98;
    state.s64 = state.s98 & ~state.s99;
    state.s120 = state.s99 ^ state.s98;
    state.s132 = state.s98 & ~state.s99;
    state.s1 = state.s98 & state.s99;
    state.s62 = state.s98 & state.s99;
    state.s15 = state.s26 | state.s71;
    // s141 still holds s78 ^ s25 and s71 holds s78 & ~s25, so s15 ends as (s78 ^ s25) ^ (s26 |
    // (s78 & ~s25)).
    state.s15 = state.s141 ^ state.s15;
  }
}
