/*
 * Maps 478 drawable names to int IDs packed as top byte 0x7f, type byte 0x08 and a 16-bit entry
 * index, so a field's value can be checked against the hex in its name. The fields are declared
 * without initializers and hold 0 until the static block assigns them, which Java does once, the
 * first time the class is initialized. Declarations follow no numeric order, while the assignments
 * run from index 0x07e up to 0x7f5; that sorted list makes gaps and duplicate indexes easy to spot
 * when entries are added or removed. Callers read a field by name and pass the int on, and nothing
 * in this class looks anything up.
 */
package com.prinorex.fansjcc;

/**
 * Final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static.
 */
public final class R$drawable {
  /**
   * Not final, so this is not a compile-time constant: callers read it at run time instead of
   * inlining 2131230985, and it cannot be used as a switch case label. Any code that assigns it
   * changes the value for every later reader loaded through the same class loader.
   */
  public static int drawable_7f080109;
  
  /**
   * The declarations jump between index ranges (0x109, 0x1a0, 0x228, 0x32c and so on) and do not
   * match the assignment order. Java zeroes every static field before running the static block in
   * textual order, so where a field is declared has no effect on the value it ends up with.
   */
  public static int drawable_7f0801a0;
  
  public static int drawable_7f080228;
  
  public static int drawable_7f08032c;
  
  public static int drawable_7f0803e2;
  
  /**
   * Reading any of these fields from another class makes Java initialize this class first, which
   * runs the static block, so outside readers see the assigned ID rather than the default 0. Only
   * code inside the static block itself could observe a field before its assignment.
   */
  public static int drawable_7f080480;
  
  public static int drawable_7f080516;
  
  public static int drawable_7f0805ca;
  
  public static int drawable_7f08075f;
  
  public static int drawable_7f080111;
  
  public static int drawable_7f0801a1;
  
  public static int drawable_7f080229;
  
  public static int drawable_7f08032d;
  
  public static int drawable_7f0803e3;
  
  public static int drawable_7f08048c;
  
  public static int drawable_7f080517;
  
  public static int drawable_7f0805cb;
  
  public static int drawable_7f080760;
  
  public static int drawable_7f080112;
  
  public static int drawable_7f0801a2;
  
  public static int drawable_7f08022a;
  
  public static int drawable_7f08032f;
  
  public static int drawable_7f0803e6;
  
  public static int drawable_7f08048d;
  
  public static int drawable_7f080518;
  
  public static int drawable_7f0805d5;
  
  public static int drawable_7f080768;
  
  public static int drawable_7f080113;
  
  public static int drawable_7f0801a7;
  
  public static int drawable_7f080232;
  
  public static int drawable_7f080330;
  
  public static int drawable_7f0803e7;
  
  public static int drawable_7f080492;
  
  public static int drawable_7f080519;
  
  public static int drawable_7f0805d6;
  
  public static int drawable_7f080769;
  
  public static int drawable_7f080117;
  
  public static int drawable_7f0801a9;
  
  public static int drawable_7f080233;
  
  public static int drawable_7f080331;
  
  public static int drawable_7f0803e8;
  
  public static int drawable_7f080493;
  
  public static int drawable_7f080520;
  
  public static int drawable_7f0805d7;
  
  public static int drawable_7f08076a;
  
  public static int drawable_7f080118;
  
  public static int drawable_7f0801aa;
  
  public static int drawable_7f08023d;
  
  public static int drawable_7f080332;
  
  public static int drawable_7f0803e9;
  
  public static int drawable_7f080495;
  
  public static int drawable_7f080531;
  
  public static int drawable_7f0805d8;
  
  public static int drawable_7f08076b;
  
  public static int drawable_7f080119;
  
  public static int drawable_7f0801ac;
  
  public static int drawable_7f08023e;
  
  public static int drawable_7f080333;
  
  public static int drawable_7f0803ea;
  
  public static int drawable_7f08049e;
  
  public static int drawable_7f08053e;
  
  public static int drawable_7f0805d9;
  
  public static int drawable_7f08076e;
  
  public static int drawable_7f08011a;
  
  public static int drawable_7f0801ad;
  
  public static int drawable_7f080247;
  
  public static int drawable_7f080335;
  
  public static int drawable_7f0803eb;
  
  public static int drawable_7f0804a3;
  
  public static int drawable_7f080540;
  
  public static int drawable_7f0805e0;
  
  public static int drawable_7f08076f;
  
  public static int drawable_7f08011c;
  
  public static int drawable_7f0801ae;
  
  public static int drawable_7f080248;
  
  public static int drawable_7f08033f;
  
  public static int drawable_7f0803ec;
  
  public static int drawable_7f0804a5;
  
  public static int drawable_7f080546;
  
  public static int drawable_7f0805e3;
  
  public static int drawable_7f080774;
  
  public static int drawable_7f08011d;
  
  public static int drawable_7f0801b0;
  
  public static int drawable_7f080249;
  
  public static int drawable_7f080340;
  
  public static int drawable_7f0803ed;
  
  public static int drawable_7f0804ac;
  
  public static int drawable_7f080547;
  
  public static int drawable_7f0805e4;
  
  public static int drawable_7f080775;
  
  public static int drawable_7f08011f;
  
  public static int drawable_7f0801b1;
  
  public static int drawable_7f08024a;
  
  public static int drawable_7f080357;
  
  public static int drawable_7f0803ee;
  
  public static int drawable_7f0804ae;
  
  public static int drawable_7f080548;
  
  public static int drawable_7f0805e5;
  
  public static int drawable_7f080776;
  
  public static int drawable_7f080120;
  
  public static int drawable_7f0801b2;
  
  public static int drawable_7f08024b;
  
  public static int drawable_7f08036f;
  
  public static int drawable_7f0803ef;
  
  public static int drawable_7f0804af;
  
  public static int drawable_7f08054d;
  
  public static int drawable_7f0805e6;
  
  public static int drawable_7f08077c;
  
  public static int drawable_7f080122;
  
  public static int drawable_7f0801b3;
  
  public static int drawable_7f08024c;
  
  public static int drawable_7f080370;
  
  public static int drawable_7f0803f0;
  
  public static int drawable_7f0804b0;
  
  public static int drawable_7f080554;
  
  public static int drawable_7f0805e7;
  
  public static int drawable_7f080788;
  
  public static int drawable_7f080123;
  
  public static int drawable_7f0801b4;
  
  public static int drawable_7f080251;
  
  public static int drawable_7f080375;
  
  public static int drawable_7f0803fb;
  
  public static int drawable_7f0804b1;
  
  public static int drawable_7f080555;
  
  public static int drawable_7f0805ea;
  
  public static int drawable_7f080789;
  
  public static int drawable_7f080125;
  
  public static int drawable_7f0801c0;
  
  public static int drawable_7f080252;
  
  public static int drawable_7f080376;
  
  public static int drawable_7f0803fc;
  
  public static int drawable_7f0804b5;
  
  public static int drawable_7f080556;
  
  public static int drawable_7f0805eb;
  
  public static int drawable_7f08078a;
  
  public static int drawable_7f080126;
  
  public static int drawable_7f0801c1;
  
  public static int drawable_7f080253;
  
  public static int drawable_7f080377;
  
  public static int drawable_7f0803fd;
  
  public static int drawable_7f0804b6;
  
  public static int drawable_7f080558;
  
  public static int drawable_7f0805ec;
  
  public static int drawable_7f08078b;
  
  public static int drawable_7f080127;
  
  public static int drawable_7f0801c2;
  
  public static int drawable_7f080254;
  
  public static int drawable_7f08037d;
  
  public static int drawable_7f080400;
  
  public static int drawable_7f0804b7;
  
  public static int drawable_7f08055d;
  
  public static int drawable_7f0805ed;
  
  public static int drawable_7f08078c;
  
  public static int drawable_7f080128;
  
  public static int drawable_7f0801c4;
  
  public static int drawable_7f080256;
  
  public static int drawable_7f080383;
  
  public static int drawable_7f080401;
  
  public static int drawable_7f0804b8;
  
  public static int drawable_7f08055f;
  
  public static int drawable_7f0805ee;
  
  public static int drawable_7f08078d;
  
  public static int drawable_7f08012e;
  
  public static int drawable_7f0801c5;
  
  public static int drawable_7f080257;
  
  public static int drawable_7f080384;
  
  public static int drawable_7f080402;
  
  public static int drawable_7f0804b9;
  
  public static int drawable_7f080560;
  
  public static int drawable_7f0805f3;
  
  public static int drawable_7f08078e;
  
  public static int drawable_7f08012f;
  
  public static int drawable_7f0801c8;
  
  public static int drawable_7f080258;
  
  public static int drawable_7f080385;
  
  public static int drawable_7f080407;
  
  public static int drawable_7f0804be;
  
  public static int drawable_7f08056a;
  
  public static int drawable_7f0805f4;
  
  public static int drawable_7f0807b8;
  
  public static int drawable_7f080132;
  
  public static int drawable_7f0801c9;
  
  public static int drawable_7f08025d;
  
  public static int drawable_7f080386;
  
  public static int drawable_7f080426;
  
  public static int drawable_7f0804bf;
  
  public static int drawable_7f08056b;
  
  public static int drawable_7f0805f9;
  
  public static int drawable_7f0807bd;
  
  public static int drawable_7f080133;
  
  public static int drawable_7f0801d0;
  
  public static int drawable_7f08025e;
  
  public static int drawable_7f080389;
  
  public static int drawable_7f080427;
  
  public static int drawable_7f0804c0;
  
  public static int drawable_7f08056c;
  
  public static int drawable_7f0805fd;
  
  public static int drawable_7f0807be;
  
  public static int drawable_7f080134;
  
  public static int drawable_7f0801d1;
  
  public static int drawable_7f08026f;
  
  public static int drawable_7f08038a;
  
  public static int drawable_7f080428;
  
  public static int drawable_7f0804c1;
  
  public static int drawable_7f08056e;
  
  public static int drawable_7f080619;
  
  public static int drawable_7f0807bf;
  
  public static int drawable_7f080135;
  
  public static int drawable_7f0801d2;
  
  public static int drawable_7f080270;
  
  public static int drawable_7f08038c;
  
  public static int drawable_7f080431;
  
  public static int drawable_7f0804c2;
  
  public static int drawable_7f080576;
  
  public static int drawable_7f08063c;
  
  public static int drawable_7f0807c0;
  
  public static int drawable_7f080136;
  
  public static int drawable_7f0801d3;
  
  public static int drawable_7f080271;
  
  public static int drawable_7f08038d;
  
  public static int drawable_7f080432;
  
  public static int drawable_7f0804c3;
  
  public static int drawable_7f080577;
  
  public static int drawable_7f08063d;
  
  public static int drawable_7f0807c3;
  
  public static int drawable_7f080137;
  
  public static int drawable_7f0801d4;
  
  public static int drawable_7f080272;
  
  public static int drawable_7f080392;
  
  public static int drawable_7f080433;
  
  public static int drawable_7f0804c4;
  
  public static int drawable_7f08057a;
  
  public static int drawable_7f080645;
  
  public static int drawable_7f0807c5;
  
  /**
   * The smallest index in this class, 0x7e (126), is declared here, partway down the list, but it
   * is the first assignment in the static block: 2131230720 + 126 = 2131230846.
   */
  public static int drawable_7f08007e;
  
  public static int drawable_7f08013a;
  
  public static int drawable_7f0801d5;
  
  public static int drawable_7f080274;
  
  public static int drawable_7f08039a;
  
  public static int drawable_7f080442;
  
  public static int drawable_7f0804c6;
  
  public static int drawable_7f08057b;
  
  public static int drawable_7f080653;
  
  public static int drawable_7f0807c7;
  
  public static int drawable_7f08007f;
  
  public static int drawable_7f08013d;
  
  public static int drawable_7f0801d6;
  
  public static int drawable_7f08027b;
  
  public static int drawable_7f08039b;
  
  public static int drawable_7f080443;
  
  public static int drawable_7f0804c7;
  
  public static int drawable_7f08057c;
  
  public static int drawable_7f080654;
  
  public static int drawable_7f0807e9;
  
  public static int drawable_7f080080;
  
  public static int drawable_7f080140;
  
  public static int drawable_7f0801d7;
  
  public static int drawable_7f08027e;
  
  public static int drawable_7f08039c;
  
  public static int drawable_7f080446;
  
  public static int drawable_7f0804c8;
  
  public static int drawable_7f08057f;
  
  public static int drawable_7f080655;
  
  public static int drawable_7f0807ee;
  
  public static int drawable_7f080081;
  
  public static int drawable_7f080141;
  
  public static int drawable_7f0801d8;
  
  public static int drawable_7f08028d;
  
  public static int drawable_7f08039d;
  
  public static int drawable_7f080447;
  
  public static int drawable_7f0804c9;
  
  public static int drawable_7f080581;
  
  public static int drawable_7f080656;
  
  public static int drawable_7f0807ef;
  
  public static int drawable_7f080082;
  
  public static int drawable_7f08014a;
  
  public static int drawable_7f0801d9;
  
  public static int drawable_7f08028e;
  
  public static int drawable_7f0803a8;
  
  public static int drawable_7f08044b;
  
  public static int drawable_7f0804ca;
  
  public static int drawable_7f080583;
  
  public static int drawable_7f080657;
  
  public static int drawable_7f0807f0;
  
  public static int drawable_7f080083;
  
  public static int drawable_7f08014e;
  
  public static int drawable_7f0801db;
  
  public static int drawable_7f08028f;
  
  public static int drawable_7f0803a9;
  
  public static int drawable_7f08044c;
  
  public static int drawable_7f0804cb;
  
  public static int drawable_7f080584;
  
  public static int drawable_7f080658;
  
  public static int drawable_7f0807f1;
  
  public static int drawable_7f0800a6;
  
  public static int drawable_7f08014f;
  
  public static int drawable_7f0801df;
  
  public static int drawable_7f080290;
  
  public static int drawable_7f0803aa;
  
  public static int drawable_7f08044d;
  
  public static int drawable_7f0804cc;
  
  public static int drawable_7f080587;
  
  public static int drawable_7f08066d;
  
  public static int drawable_7f0807f2;
  
  public static int drawable_7f0800b1;
  
  public static int drawable_7f080150;
  
  public static int drawable_7f0801e0;
  
  public static int drawable_7f08029f;
  
  public static int drawable_7f0803ab;
  
  public static int drawable_7f080452;
  
  public static int drawable_7f0804cd;
  
  public static int drawable_7f080588;
  
  public static int drawable_7f0806d3;
  
  public static int drawable_7f0807f3;
  
  public static int drawable_7f0800b3;
  
  public static int drawable_7f080154;
  
  public static int drawable_7f0801e1;
  
  public static int drawable_7f0802a4;
  
  public static int drawable_7f0803b3;
  
  public static int drawable_7f080453;
  
  public static int drawable_7f0804d0;
  
  public static int drawable_7f080589;
  
  public static int drawable_7f0806d4;
  
  public static int drawable_7f0807f4;
  
  public static int drawable_7f0800bf;
  
  public static int drawable_7f080156;
  
  public static int drawable_7f0801e2;
  
  public static int drawable_7f0802aa;
  
  public static int drawable_7f0803b4;
  
  public static int drawable_7f080454;
  
  public static int drawable_7f0804d3;
  
  public static int drawable_7f080597;
  
  public static int drawable_7f0806d5;
  
  /**
   * The largest index, 0x7f5 (2037), is declared here rather than last; 2131230720 + 2037 =
   * 2131232757, which is also the final assignment in the static block.
   */
  public static int drawable_7f0807f5;
  
  public static int drawable_7f0800c0;
  
  public static int drawable_7f080158;
  
  public static int drawable_7f0801e7;
  
  public static int drawable_7f0802ab;
  
  public static int drawable_7f0803b5;
  
  public static int drawable_7f080456;
  
  public static int drawable_7f0804d5;
  
  public static int drawable_7f0805a4;
  
  public static int drawable_7f0806d6;
  
  public static int drawable_7f0800c4;
  
  public static int drawable_7f080159;
  
  public static int drawable_7f0801e8;
  
  public static int drawable_7f0802ac;
  
  public static int drawable_7f0803b6;
  
  public static int drawable_7f08046f;
  
  public static int drawable_7f0804d6;
  
  public static int drawable_7f0805aa;
  
  public static int drawable_7f0806d7;
  
  public static int drawable_7f0800c5;
  
  public static int drawable_7f08015a;
  
  public static int drawable_7f0801ef;
  
  public static int drawable_7f0802af;
  
  public static int drawable_7f0803b7;
  
  public static int drawable_7f080470;
  
  public static int drawable_7f0804d8;
  
  public static int drawable_7f0805ab;
  
  public static int drawable_7f0806d8;
  
  public static int drawable_7f0800c9;
  
  public static int drawable_7f080160;
  
  public static int drawable_7f0801f0;
  
  public static int drawable_7f0802b0;
  
  public static int drawable_7f0803b8;
  
  public static int drawable_7f080471;
  
  public static int drawable_7f0804da;
  
  public static int drawable_7f0805ac;
  
  public static int drawable_7f0806d9;
  
  public static int drawable_7f0800ce;
  
  public static int drawable_7f08016b;
  
  public static int drawable_7f080202;
  
  public static int drawable_7f0802b2;
  
  public static int drawable_7f0803ba;
  
  public static int drawable_7f080472;
  
  public static int drawable_7f0804de;
  
  public static int drawable_7f0805af;
  
  public static int drawable_7f0806db;
  
  public static int drawable_7f0800cf;
  
  public static int drawable_7f080184;
  
  public static int drawable_7f080203;
  
  public static int drawable_7f0802b3;
  
  public static int drawable_7f0803bf;
  
  public static int drawable_7f080473;
  
  public static int drawable_7f0804df;
  
  public static int drawable_7f0805b0;
  
  public static int drawable_7f0806e0;
  
  public static int drawable_7f0800d0;
  
  public static int drawable_7f080187;
  
  public static int drawable_7f080204;
  
  public static int drawable_7f0802b4;
  
  public static int drawable_7f0803c0;
  
  public static int drawable_7f080475;
  
  public static int drawable_7f0804e0;
  
  public static int drawable_7f0805b1;
  
  public static int drawable_7f0806e2;
  
  public static int drawable_7f0800e5;
  
  public static int drawable_7f08018b;
  
  public static int drawable_7f080210;
  
  public static int drawable_7f0802b6;
  
  public static int drawable_7f0803c2;
  
  public static int drawable_7f080476;
  
  public static int drawable_7f0804eb;
  
  public static int drawable_7f0805b2;
  
  public static int drawable_7f0806e3;
  
  public static int drawable_7f0800e6;
  
  public static int drawable_7f08018c;
  
  public static int drawable_7f080211;
  
  public static int drawable_7f0802b9;
  
  public static int drawable_7f0803c5;
  
  public static int drawable_7f080477;
  
  public static int drawable_7f0804ec;
  
  public static int drawable_7f0805b3;
  
  public static int drawable_7f0806ef;
  
  public static int drawable_7f0800e7;
  
  public static int drawable_7f08018e;
  
  public static int drawable_7f08021c;
  
  public static int drawable_7f0802c6;
  
  public static int drawable_7f0803c7;
  
  public static int drawable_7f080478;
  
  public static int drawable_7f0804f7;
  
  public static int drawable_7f0805b5;
  
  public static int drawable_7f0806f0;
  
  public static int drawable_7f0800e9;
  
  public static int drawable_7f08018f;
  
  public static int drawable_7f08021d;
  
  public static int drawable_7f0802c7;
  
  public static int drawable_7f0803cc;
  
  public static int drawable_7f080479;
  
  public static int drawable_7f0804f8;
  
  public static int drawable_7f0805bb;
  
  public static int drawable_7f0806f1;
  
  public static int drawable_7f0800fa;
  
  public static int drawable_7f080190;
  
  public static int drawable_7f08021e;
  
  public static int drawable_7f0802c8;
  
  public static int drawable_7f0803cd;
  
  public static int drawable_7f08047a;
  
  public static int drawable_7f0804f9;
  
  public static int drawable_7f0805bd;
  
  public static int drawable_7f080721;
  
  public static int drawable_7f0800fb;
  
  public static int drawable_7f080192;
  
  public static int drawable_7f08021f;
  
  public static int drawable_7f0802cb;
  
  public static int drawable_7f0803ce;
  
  public static int drawable_7f08047b;
  
  public static int drawable_7f0804fa;
  
  public static int drawable_7f0805bf;
  
  public static int drawable_7f080734;
  
  public static int drawable_7f080102;
  
  public static int drawable_7f080194;
  
  public static int drawable_7f080222;
  
  public static int drawable_7f0802d5;
  
  public static int drawable_7f0803d7;
  
  public static int drawable_7f08047d;
  
  public static int drawable_7f0804fb;
  
  public static int drawable_7f0805c5;
  
  public static int drawable_7f08074c;
  
  public static int drawable_7f080103;
  
  public static int drawable_7f080195;
  
  public static int drawable_7f080223;
  
  public static int drawable_7f080329;
  
  public static int drawable_7f0803da;
  
  public static int drawable_7f08047e;
  
  public static int drawable_7f0804fc;
  
  public static int drawable_7f0805c6;
  
  public static int drawable_7f080751;
  
  public static int drawable_7f080108;
  
  public static int drawable_7f08019b;
  
  public static int drawable_7f080227;
  
  public static int drawable_7f08032a;
  
  public static int drawable_7f0803df;
  
  public static int drawable_7f08047f;
  
  public static int drawable_7f08050b;
  
  public static int drawable_7f0805c9;
  
  /**
   * The last declared field is not the largest: index 0x75b (1883) gives 2131232603, and the
   * static block assigns it before the 0x75f to 0x7f5 run.
   */
  public static int drawable_7f08075b;
  
  static {
    // Runs once, during class initialization, after all fields hold 0; a field missing from this
    // block would keep 0. The base 0x7f080000 is 2130706432 + 8 × 65536 = 2131230720, so index
    // 0x7e adds 126 and gives 2131230846.
    drawable_7f08007e = 2131230846;
    drawable_7f08007f = 2131230847;
    drawable_7f080080 = 2131230848;
    drawable_7f080081 = 2131230849;
    drawable_7f080082 = 2131230850;
    drawable_7f080083 = 2131230851;
    // The run jumps from 0x083 (131) to 0x0a6 (166), so indexes 0x084 through 0x0a5, 34 in all,
    // have no field here; 2131230720 + 166 = 2131230886.
    drawable_7f0800a6 = 2131230886;
    drawable_7f0800b1 = 2131230897;
    drawable_7f0800b3 = 2131230899;
    drawable_7f0800bf = 2131230911;
    drawable_7f0800c0 = 2131230912;
    drawable_7f0800c4 = 2131230916;
    drawable_7f0800c5 = 2131230917;
    drawable_7f0800c9 = 2131230921;
    drawable_7f0800ce = 2131230926;
    drawable_7f0800cf = 2131230927;
    drawable_7f0800d0 = 2131230928;
    drawable_7f0800e5 = 2131230949;
    drawable_7f0800e6 = 2131230950;
    drawable_7f0800e7 = 2131230951;
    drawable_7f0800e9 = 2131230953;
    drawable_7f0800fa = 2131230970;
    drawable_7f0800fb = 2131230971;
    drawable_7f080102 = 2131230978;
    drawable_7f080103 = 2131230979;
    // Indexes 0x108 and 0x109 are adjacent, so their values 2131230984 and 2131230985 differ by
    // exactly one; two names whose hex differs by n hold values that differ by n, which gives a
    // quick check when editing this list.
    drawable_7f080108 = 2131230984;
    drawable_7f080109 = 2131230985;
    drawable_7f080111 = 2131230993;
    drawable_7f080112 = 2131230994;
    drawable_7f080113 = 2131230995;
    drawable_7f080117 = 2131230999;
    drawable_7f080118 = 2131231000;
    drawable_7f080119 = 2131231001;
    drawable_7f08011a = 2131231002;
    drawable_7f08011c = 2131231004;
    drawable_7f08011d = 2131231005;
    drawable_7f08011f = 2131231007;
    drawable_7f080120 = 2131231008;
    drawable_7f080122 = 2131231010;
    drawable_7f080123 = 2131231011;
    drawable_7f080125 = 2131231013;
    drawable_7f080126 = 2131231014;
    drawable_7f080127 = 2131231015;
    drawable_7f080128 = 2131231016;
    drawable_7f08012e = 2131231022;
    drawable_7f08012f = 2131231023;
    drawable_7f080132 = 2131231026;
    drawable_7f080133 = 2131231027;
    drawable_7f080134 = 2131231028;
    drawable_7f080135 = 2131231029;
    drawable_7f080136 = 2131231030;
    drawable_7f080137 = 2131231031;
    drawable_7f08013a = 2131231034;
    drawable_7f08013d = 2131231037;
    drawable_7f080140 = 2131231040;
    drawable_7f080141 = 2131231041;
    drawable_7f08014a = 2131231050;
    drawable_7f08014e = 2131231054;
    drawable_7f08014f = 2131231055;
    drawable_7f080150 = 2131231056;
    drawable_7f080154 = 2131231060;
    drawable_7f080156 = 2131231062;
    drawable_7f080158 = 2131231064;
    drawable_7f080159 = 2131231065;
    drawable_7f08015a = 2131231066;
    drawable_7f080160 = 2131231072;
    drawable_7f08016b = 2131231083;
    // Between 0x16b (363) and 0x184 (388) the 24 indexes 364 to 387 have no field; 2131230720 +
    // 388 = 2131231108.
    drawable_7f080184 = 2131231108;
    drawable_7f080187 = 2131231111;
    drawable_7f08018b = 2131231115;
    drawable_7f08018c = 2131231116;
    drawable_7f08018e = 2131231118;
    drawable_7f08018f = 2131231119;
    drawable_7f080190 = 2131231120;
    drawable_7f080192 = 2131231122;
    drawable_7f080194 = 2131231124;
    drawable_7f080195 = 2131231125;
    drawable_7f08019b = 2131231131;
    drawable_7f0801a0 = 2131231136;
    drawable_7f0801a1 = 2131231137;
    drawable_7f0801a2 = 2131231138;
    drawable_7f0801a7 = 2131231143;
    drawable_7f0801a9 = 2131231145;
    drawable_7f0801aa = 2131231146;
    drawable_7f0801ac = 2131231148;
    drawable_7f0801ad = 2131231149;
    drawable_7f0801ae = 2131231150;
    drawable_7f0801b0 = 2131231152;
    drawable_7f0801b1 = 2131231153;
    drawable_7f0801b2 = 2131231154;
    drawable_7f0801b3 = 2131231155;
    drawable_7f0801b4 = 2131231156;
    // After 0x1b4 (436) the run resumes at 0x1c0 (448), skipping 11 indexes; 2131230720 + 448 =
    // 2131231168.
    drawable_7f0801c0 = 2131231168;
    drawable_7f0801c1 = 2131231169;
    drawable_7f0801c2 = 2131231170;
    drawable_7f0801c4 = 2131231172;
    drawable_7f0801c5 = 2131231173;
    drawable_7f0801c8 = 2131231176;
    drawable_7f0801c9 = 2131231177;
    drawable_7f0801d0 = 2131231184;
    drawable_7f0801d1 = 2131231185;
    drawable_7f0801d2 = 2131231186;
    drawable_7f0801d3 = 2131231187;
    drawable_7f0801d4 = 2131231188;
    drawable_7f0801d5 = 2131231189;
    drawable_7f0801d6 = 2131231190;
    drawable_7f0801d7 = 2131231191;
    drawable_7f0801d8 = 2131231192;
    drawable_7f0801d9 = 2131231193;
    drawable_7f0801db = 2131231195;
    drawable_7f0801df = 2131231199;
    drawable_7f0801e0 = 2131231200;
    drawable_7f0801e1 = 2131231201;
    drawable_7f0801e2 = 2131231202;
    drawable_7f0801e7 = 2131231207;
    drawable_7f0801e8 = 2131231208;
    drawable_7f0801ef = 2131231215;
    drawable_7f0801f0 = 2131231216;
    // Index 0x202 is 514, so the value is 2131231234; the 17 indexes after 0x1f0 (496) have no
    // field.
    drawable_7f080202 = 2131231234;
    drawable_7f080203 = 2131231235;
    drawable_7f080204 = 2131231236;
    drawable_7f080210 = 2131231248;
    drawable_7f080211 = 2131231249;
    drawable_7f08021c = 2131231260;
    drawable_7f08021d = 2131231261;
    drawable_7f08021e = 2131231262;
    drawable_7f08021f = 2131231263;
    drawable_7f080222 = 2131231266;
    drawable_7f080223 = 2131231267;
    drawable_7f080227 = 2131231271;
    drawable_7f080228 = 2131231272;
    drawable_7f080229 = 2131231273;
    drawable_7f08022a = 2131231274;
    drawable_7f080232 = 2131231282;
    drawable_7f080233 = 2131231283;
    drawable_7f08023d = 2131231293;
    drawable_7f08023e = 2131231294;
    drawable_7f080247 = 2131231303;
    drawable_7f080248 = 2131231304;
    drawable_7f080249 = 2131231305;
    drawable_7f08024a = 2131231306;
    drawable_7f08024b = 2131231307;
    drawable_7f08024c = 2131231308;
    drawable_7f080251 = 2131231313;
    drawable_7f080252 = 2131231314;
    drawable_7f080253 = 2131231315;
    drawable_7f080254 = 2131231316;
    drawable_7f080256 = 2131231318;
    drawable_7f080257 = 2131231319;
    drawable_7f080258 = 2131231320;
    drawable_7f08025d = 2131231325;
    drawable_7f08025e = 2131231326;
    drawable_7f08026f = 2131231343;
    drawable_7f080270 = 2131231344;
    drawable_7f080271 = 2131231345;
    drawable_7f080272 = 2131231346;
    drawable_7f080274 = 2131231348;
    drawable_7f08027b = 2131231355;
    drawable_7f08027e = 2131231358;
    drawable_7f08028d = 2131231373;
    drawable_7f08028e = 2131231374;
    drawable_7f08028f = 2131231375;
    drawable_7f080290 = 2131231376;
    drawable_7f08029f = 2131231391;
    drawable_7f0802a4 = 2131231396;
    drawable_7f0802aa = 2131231402;
    drawable_7f0802ab = 2131231403;
    drawable_7f0802ac = 2131231404;
    drawable_7f0802af = 2131231407;
    drawable_7f0802b0 = 2131231408;
    drawable_7f0802b2 = 2131231410;
    drawable_7f0802b3 = 2131231411;
    drawable_7f0802b4 = 2131231412;
    drawable_7f0802b6 = 2131231414;
    drawable_7f0802b9 = 2131231417;
    drawable_7f0802c6 = 2131231430;
    drawable_7f0802c7 = 2131231431;
    drawable_7f0802c8 = 2131231432;
    drawable_7f0802cb = 2131231435;
    drawable_7f0802d5 = 2131231445;
    // One of the wider gaps: from 0x2d5 (725) to 0x329 (809), 83 indexes have no field; 2131230720
    // + 809 = 2131231529.
    drawable_7f080329 = 2131231529;
    drawable_7f08032a = 2131231530;
    drawable_7f08032c = 2131231532;
    drawable_7f08032d = 2131231533;
    drawable_7f08032f = 2131231535;
    drawable_7f080330 = 2131231536;
    drawable_7f080331 = 2131231537;
    drawable_7f080332 = 2131231538;
    drawable_7f080333 = 2131231539;
    drawable_7f080335 = 2131231541;
    drawable_7f08033f = 2131231551;
    drawable_7f080340 = 2131231552;
    drawable_7f080357 = 2131231575;
    drawable_7f08036f = 2131231599;
    drawable_7f080370 = 2131231600;
    drawable_7f080375 = 2131231605;
    drawable_7f080376 = 2131231606;
    drawable_7f080377 = 2131231607;
    drawable_7f08037d = 2131231613;
    drawable_7f080383 = 2131231619;
    drawable_7f080384 = 2131231620;
    drawable_7f080385 = 2131231621;
    drawable_7f080386 = 2131231622;
    drawable_7f080389 = 2131231625;
    drawable_7f08038a = 2131231626;
    drawable_7f08038c = 2131231628;
    drawable_7f08038d = 2131231629;
    drawable_7f080392 = 2131231634;
    drawable_7f08039a = 2131231642;
    drawable_7f08039b = 2131231643;
    drawable_7f08039c = 2131231644;
    drawable_7f08039d = 2131231645;
    drawable_7f0803a8 = 2131231656;
    drawable_7f0803a9 = 2131231657;
    drawable_7f0803aa = 2131231658;
    drawable_7f0803ab = 2131231659;
    drawable_7f0803b3 = 2131231667;
    drawable_7f0803b4 = 2131231668;
    drawable_7f0803b5 = 2131231669;
    drawable_7f0803b6 = 2131231670;
    drawable_7f0803b7 = 2131231671;
    drawable_7f0803b8 = 2131231672;
    drawable_7f0803ba = 2131231674;
    drawable_7f0803bf = 2131231679;
    drawable_7f0803c0 = 2131231680;
    drawable_7f0803c2 = 2131231682;
    drawable_7f0803c5 = 2131231685;
    drawable_7f0803c7 = 2131231687;
    drawable_7f0803cc = 2131231692;
    drawable_7f0803cd = 2131231693;
    drawable_7f0803ce = 2131231694;
    drawable_7f0803d7 = 2131231703;
    drawable_7f0803da = 2131231706;
    drawable_7f0803df = 2131231711;
    drawable_7f0803e2 = 2131231714;
    drawable_7f0803e3 = 2131231715;
    drawable_7f0803e6 = 2131231718;
    drawable_7f0803e7 = 2131231719;
    drawable_7f0803e8 = 2131231720;
    drawable_7f0803e9 = 2131231721;
    drawable_7f0803ea = 2131231722;
    drawable_7f0803eb = 2131231723;
    drawable_7f0803ec = 2131231724;
    drawable_7f0803ed = 2131231725;
    drawable_7f0803ee = 2131231726;
    drawable_7f0803ef = 2131231727;
    drawable_7f0803f0 = 2131231728;
    drawable_7f0803fb = 2131231739;
    drawable_7f0803fc = 2131231740;
    drawable_7f0803fd = 2131231741;
    drawable_7f080400 = 2131231744;
    drawable_7f080401 = 2131231745;
    drawable_7f080402 = 2131231746;
    drawable_7f080407 = 2131231751;
    // Index 0x426 is 1062, giving 2131231782; the 30 indexes between 0x407 (1031) and here have no
    // field.
    drawable_7f080426 = 2131231782;
    drawable_7f080427 = 2131231783;
    drawable_7f080428 = 2131231784;
    drawable_7f080431 = 2131231793;
    drawable_7f080432 = 2131231794;
    drawable_7f080433 = 2131231795;
    drawable_7f080442 = 2131231810;
    drawable_7f080443 = 2131231811;
    drawable_7f080446 = 2131231814;
    drawable_7f080447 = 2131231815;
    drawable_7f08044b = 2131231819;
    drawable_7f08044c = 2131231820;
    drawable_7f08044d = 2131231821;
    drawable_7f080452 = 2131231826;
    drawable_7f080453 = 2131231827;
    drawable_7f080454 = 2131231828;
    drawable_7f080456 = 2131231830;
    drawable_7f08046f = 2131231855;
    drawable_7f080470 = 2131231856;
    drawable_7f080471 = 2131231857;
    drawable_7f080472 = 2131231858;
    drawable_7f080473 = 2131231859;
    drawable_7f080475 = 2131231861;
    drawable_7f080476 = 2131231862;
    drawable_7f080477 = 2131231863;
    drawable_7f080478 = 2131231864;
    drawable_7f080479 = 2131231865;
    drawable_7f08047a = 2131231866;
    drawable_7f08047b = 2131231867;
    drawable_7f08047d = 2131231869;
    drawable_7f08047e = 2131231870;
    drawable_7f08047f = 2131231871;
    drawable_7f080480 = 2131231872;
    drawable_7f08048c = 2131231884;
    drawable_7f08048d = 2131231885;
    drawable_7f080492 = 2131231890;
    drawable_7f080493 = 2131231891;
    drawable_7f080495 = 2131231893;
    // The single-step runs end here: 0x495 (1173) is followed by 0x49e (1182), then 0x4a3 and
    // 0x4a5, so the values 2131231893, 2131231902, 2131231907 and 2131231909 keep the same gaps as
    // their indexes.
    drawable_7f08049e = 2131231902;
    drawable_7f0804a3 = 2131231907;
    drawable_7f0804a5 = 2131231909;
    drawable_7f0804ac = 2131231916;
    drawable_7f0804ae = 2131231918;
    drawable_7f0804af = 2131231919;
    drawable_7f0804b0 = 2131231920;
    drawable_7f0804b1 = 2131231921;
    drawable_7f0804b5 = 2131231925;
    drawable_7f0804b6 = 2131231926;
    drawable_7f0804b7 = 2131231927;
    drawable_7f0804b8 = 2131231928;
    drawable_7f0804b9 = 2131231929;
    drawable_7f0804be = 2131231934;
    drawable_7f0804bf = 2131231935;
    drawable_7f0804c0 = 2131231936;
    drawable_7f0804c1 = 2131231937;
    drawable_7f0804c2 = 2131231938;
    drawable_7f0804c3 = 2131231939;
    drawable_7f0804c4 = 2131231940;
    drawable_7f0804c6 = 2131231942;
    drawable_7f0804c7 = 2131231943;
    drawable_7f0804c8 = 2131231944;
    drawable_7f0804c9 = 2131231945;
    drawable_7f0804ca = 2131231946;
    drawable_7f0804cb = 2131231947;
    drawable_7f0804cc = 2131231948;
    drawable_7f0804cd = 2131231949;
    drawable_7f0804d0 = 2131231952;
    drawable_7f0804d3 = 2131231955;
    drawable_7f0804d5 = 2131231957;
    drawable_7f0804d6 = 2131231958;
    drawable_7f0804d8 = 2131231960;
    drawable_7f0804da = 2131231962;
    drawable_7f0804de = 2131231966;
    drawable_7f0804df = 2131231967;
    drawable_7f0804e0 = 2131231968;
    drawable_7f0804eb = 2131231979;
    drawable_7f0804ec = 2131231980;
    drawable_7f0804f7 = 2131231991;
    drawable_7f0804f8 = 2131231992;
    drawable_7f0804f9 = 2131231993;
    drawable_7f0804fa = 2131231994;
    drawable_7f0804fb = 2131231995;
    drawable_7f0804fc = 2131231996;
    // From 0x4fc (1276) to 0x50b (1291), 14 indexes have no field; 2131230720 + 1291 = 2131232011.
    drawable_7f08050b = 2131232011;
    drawable_7f080516 = 2131232022;
    drawable_7f080517 = 2131232023;
    drawable_7f080518 = 2131232024;
    drawable_7f080519 = 2131232025;
    drawable_7f080520 = 2131232032;
    drawable_7f080531 = 2131232049;
    drawable_7f08053e = 2131232062;
    drawable_7f080540 = 2131232064;
    drawable_7f080546 = 2131232070;
    drawable_7f080547 = 2131232071;
    drawable_7f080548 = 2131232072;
    drawable_7f08054d = 2131232077;
    drawable_7f080554 = 2131232084;
    drawable_7f080555 = 2131232085;
    drawable_7f080556 = 2131232086;
    drawable_7f080558 = 2131232088;
    drawable_7f08055d = 2131232093;
    drawable_7f08055f = 2131232095;
    drawable_7f080560 = 2131232096;
    drawable_7f08056a = 2131232106;
    drawable_7f08056b = 2131232107;
    drawable_7f08056c = 2131232108;
    drawable_7f08056e = 2131232110;
    drawable_7f080576 = 2131232118;
    drawable_7f080577 = 2131232119;
    drawable_7f08057a = 2131232122;
    drawable_7f08057b = 2131232123;
    drawable_7f08057c = 2131232124;
    drawable_7f08057f = 2131232127;
    drawable_7f080581 = 2131232129;
    drawable_7f080583 = 2131232131;
    drawable_7f080584 = 2131232132;
    drawable_7f080587 = 2131232135;
    drawable_7f080588 = 2131232136;
    drawable_7f080589 = 2131232137;
    // Index 0x597 (1431) gives 2131232151, and the next assignment jumps 13 indexes to 0x5a4
    // (1444, value 2131232164), so neighbouring lines need not differ by one.
    drawable_7f080597 = 2131232151;
    drawable_7f0805a4 = 2131232164;
    drawable_7f0805aa = 2131232170;
    drawable_7f0805ab = 2131232171;
    drawable_7f0805ac = 2131232172;
    drawable_7f0805af = 2131232175;
    drawable_7f0805b0 = 2131232176;
    drawable_7f0805b1 = 2131232177;
    drawable_7f0805b2 = 2131232178;
    drawable_7f0805b3 = 2131232179;
    drawable_7f0805b5 = 2131232181;
    drawable_7f0805bb = 2131232187;
    drawable_7f0805bd = 2131232189;
    drawable_7f0805bf = 2131232191;
    drawable_7f0805c5 = 2131232197;
    drawable_7f0805c6 = 2131232198;
    drawable_7f0805c9 = 2131232201;
    drawable_7f0805ca = 2131232202;
    drawable_7f0805cb = 2131232203;
    drawable_7f0805d5 = 2131232213;
    drawable_7f0805d6 = 2131232214;
    drawable_7f0805d7 = 2131232215;
    drawable_7f0805d8 = 2131232216;
    drawable_7f0805d9 = 2131232217;
    drawable_7f0805e0 = 2131232224;
    drawable_7f0805e3 = 2131232227;
    drawable_7f0805e4 = 2131232228;
    drawable_7f0805e5 = 2131232229;
    drawable_7f0805e6 = 2131232230;
    drawable_7f0805e7 = 2131232231;
    drawable_7f0805ea = 2131232234;
    drawable_7f0805eb = 2131232235;
    drawable_7f0805ec = 2131232236;
    drawable_7f0805ed = 2131232237;
    drawable_7f0805ee = 2131232238;
    drawable_7f0805f3 = 2131232243;
    drawable_7f0805f4 = 2131232244;
    drawable_7f0805f9 = 2131232249;
    drawable_7f0805fd = 2131232253;
    // Index 0x619 is 1561, so the value is 2131232281; the 27 indexes after 0x5fd (1533) have no
    // field.
    drawable_7f080619 = 2131232281;
    drawable_7f08063c = 2131232316;
    drawable_7f08063d = 2131232317;
    drawable_7f080645 = 2131232325;
    drawable_7f080653 = 2131232339;
    drawable_7f080654 = 2131232340;
    drawable_7f080655 = 2131232341;
    drawable_7f080656 = 2131232342;
    drawable_7f080657 = 2131232343;
    drawable_7f080658 = 2131232344;
    drawable_7f08066d = 2131232365;
    // The widest gap in this class: from 0x66d (1645) to 0x6d3 (1747), 101 indexes have no field;
    // 2131230720 + 1747 = 2131232467.
    drawable_7f0806d3 = 2131232467;
    drawable_7f0806d4 = 2131232468;
    drawable_7f0806d5 = 2131232469;
    drawable_7f0806d6 = 2131232470;
    drawable_7f0806d7 = 2131232471;
    drawable_7f0806d8 = 2131232472;
    drawable_7f0806d9 = 2131232473;
    drawable_7f0806db = 2131232475;
    drawable_7f0806e0 = 2131232480;
    drawable_7f0806e2 = 2131232482;
    drawable_7f0806e3 = 2131232483;
    drawable_7f0806ef = 2131232495;
    drawable_7f0806f0 = 2131232496;
    drawable_7f0806f1 = 2131232497;
    // Between 0x6f1 (1777) and 0x721 (1825), 47 indexes have no field; 2131230720 + 1825 =
    // 2131232545.
    drawable_7f080721 = 2131232545;
    drawable_7f080734 = 2131232564;
    drawable_7f08074c = 2131232588;
    drawable_7f080751 = 2131232593;
    drawable_7f08075b = 2131232603;
    drawable_7f08075f = 2131232607;
    drawable_7f080760 = 2131232608;
    drawable_7f080768 = 2131232616;
    drawable_7f080769 = 2131232617;
    drawable_7f08076a = 2131232618;
    drawable_7f08076b = 2131232619;
    drawable_7f08076e = 2131232622;
    drawable_7f08076f = 2131232623;
    drawable_7f080774 = 2131232628;
    drawable_7f080775 = 2131232629;
    drawable_7f080776 = 2131232630;
    drawable_7f08077c = 2131232636;
    drawable_7f080788 = 2131232648;
    drawable_7f080789 = 2131232649;
    drawable_7f08078a = 2131232650;
    drawable_7f08078b = 2131232651;
    drawable_7f08078c = 2131232652;
    drawable_7f08078d = 2131232653;
    drawable_7f08078e = 2131232654;
    // From 0x78e (1934) to 0x7b8 (1976) the run skips 41 indexes; 2131230720 + 1976 = 2131232696.
    drawable_7f0807b8 = 2131232696;
    drawable_7f0807bd = 2131232701;
    drawable_7f0807be = 2131232702;
    drawable_7f0807bf = 2131232703;
    drawable_7f0807c0 = 2131232704;
    drawable_7f0807c3 = 2131232707;
    drawable_7f0807c5 = 2131232709;
    drawable_7f0807c7 = 2131232711;
    // Index 0x7e9 (2025) gives 2131232745; the 33 indexes after 0x7c7 (1991) have no field.
    drawable_7f0807e9 = 2131232745;
    drawable_7f0807ee = 2131232750;
    drawable_7f0807ef = 2131232751;
    drawable_7f0807f0 = 2131232752;
    drawable_7f0807f1 = 2131232753;
    drawable_7f0807f2 = 2131232754;
    drawable_7f0807f3 = 2131232755;
    drawable_7f0807f4 = 2131232756;
    // The last and largest assignment: 0x7f5 is 2037, so the value is 2131232757. With 0x7f as the
    // top byte every ID stays below 2^31 and is positive in a signed int; the highest index this
    // type byte allows, 0x7f08ffff, is 2131296255, one less than the 0x7f090000 base at which
    // R$font's values begin.
    drawable_7f0807f5 = 2131232757;
  }
}
