/*
 * Holds int values in public static, non-final fields in three groups: a lower-case series viewA
 * to viewZ, an upper-case series viewUpperA to viewUpperV, and named fields copied from the
 * generated R.id class. The literal series ascend without repeats, and the upper-case series
 * starts above viewZ. The copied fields take whatever R.id holds when this class is first
 * initialised. Being non-final, none of these is a compile-time constant, so none can label a
 * switch case.
 */
package com.prinorex.fansjcc.res;

public final class ViewIds {
    /**
     * Lower-case series: viewA to viewK lie within a span of 56, while viewL to viewZ spread
     * across a span of 1913.
     */
    public static int viewA = 2131361863;
    public static int viewB = 2131361864;
    public static int viewC = 2131361865;
    public static int viewD = 2131361868;
    public static int viewE = 2131361869;
    public static int viewF = 2131361871;
    public static int viewG = 2131361875;
    public static int viewH = 2131361877;
    public static int viewI = 2131361878;
    public static int viewJ = 2131361887;
    public static int viewK = 2131361919;
    public static int viewL = 2131362182;
    public static int viewM = 2131362326;
    public static int viewN = 2131362332;
    public static int viewO = 2131362398;
    public static int viewP = 2131362399;
    public static int viewQ = 2131362441;
    public static int viewR = 2131362443;
    public static int viewS = 2131362558;
    public static int viewT = 2131362674;
    public static int viewU = 2131362873;
    public static int viewV = 2131362973;
    public static int viewW = 2131362981;
    public static int viewX = 2131363532;
    public static int viewY = 2131363787;
    public static int viewZ = 2131364095;
    
    /**
     * Upper-case series: every value exceeds viewZ, so a new upper-case entry below viewZ's value
     * would break the ordering both series keep.
     */
    public static int viewUpperA = 2131364597;
    public static int viewUpperB = 2131364598;
    public static int viewUpperC = 2131364599;
    public static int viewUpperD = 2131364634;
    public static int viewUpperE = 2131364635;
    public static int viewUpperF = 2131364640;
    public static int viewUpperG = 2131364642;
    public static int viewUpperH = 2131364646;
    public static int viewUpperI = 2131364647;
    public static int viewUpperJ = 2131364649;
    public static int viewUpperK = 2131364651;
    public static int viewUpperL = 2131364701;
    public static int viewUpperM = 2131364743;
    public static int viewUpperN = 2131364752;
    public static int viewUpperO = 2131364882;
    public static int viewUpperP = 2131364883;
    public static int viewUpperQ = 2131364983;
    public static int viewUpperR = 2131364984;
    public static int viewUpperS = 2131365012;
    public static int viewUpperT = 2131365017;
    public static int viewUpperU = 2131365021;
    public static int viewUpperV = 2131365057;
    /**
     * From here each field mirrors an R.id entry instead of holding a literal. The value is read
     * once when ViewIds initialises, and reassigning the field afterwards does not change R.id or
     * any view.
     */
    public static int agreementFirstTextId = com.prinorex.fansjcc.R.id.agreementFirstText;
    public static int agreementSecondTextId = com.prinorex.fansjcc.R.id.agreementSecondText;
    public static int agreementThirdTextId = com.prinorex.fansjcc.R.id.agreementThirdText;
    public static int coolingFirstTextId = com.prinorex.fansjcc.R.id.coolingFirstText;
    public static int coolingSecondTextId = com.prinorex.fansjcc.R.id.coolingSecondText;
    public static int coolingThirdTextId = com.prinorex.fansjcc.R.id.coolingThirdText;
    public static int itemFirstTextId = com.prinorex.fansjcc.R.id.itemFirstText;
    public static int itemSecondTextId = com.prinorex.fansjcc.R.id.itemSecondText;
    public static int itemThirdTextId = com.prinorex.fansjcc.R.id.itemThirdText;
    public static int itemFourthTextId = com.prinorex.fansjcc.R.id.itemFourthText;
    public static int itemFifthTextId = com.prinorex.fansjcc.R.id.itemFifthText;
    public static int actionBtnTextId = com.prinorex.fansjcc.R.id.actionBtnText;
    public static int buttonStickyNoticeId = com.prinorex.fansjcc.R.id.buttonStickyNotice;
    public static int buttonStickyTextId = com.prinorex.fansjcc.R.id.buttonStickyText;
    public static int dialogTitleId = com.prinorex.fansjcc.R.id.dialogTitle;
    public static int actionContainerId = com.prinorex.fansjcc.R.id.actionContainer;
    public static int payItem1IconId = com.prinorex.fansjcc.R.id.payItem1Icon;
    public static int payItem2IconId = com.prinorex.fansjcc.R.id.payItem2Icon;
    public static int payItem2ArrowId = com.prinorex.fansjcc.R.id.payItem2Arrow;
    public static int optionsContainerId = com.prinorex.fansjcc.R.id.optionsContainer;
    public static int protocolViewId = com.prinorex.fansjcc.R.id.protocolView;
    public static int recyclerViewId = com.prinorex.fansjcc.R.id.recyclerView;
    public static int scrollViewId = com.prinorex.fansjcc.R.id.scrollView;
    public static int protocolViewCheckId = com.prinorex.fansjcc.R.id.protocolViewCheck;
    public static int footerLinkId = com.prinorex.fansjcc.R.id.footerLink;
    public static int rightImgId = com.prinorex.fansjcc.R.id.rightImg;
    /**
     * Like all the copied fields, the price fields depend only on R.id at initialisation, so their
     * order here has no effect on their values.
     */
    public static int payItem1PriceId = com.prinorex.fansjcc.R.id.payItem1Price;
    public static int payItem2PriceId = com.prinorex.fansjcc.R.id.payItem2Price;
}
