package com.prinorex.fansjcc.pay;

// Marker type for the PayManager holder constructor.
public final class PayConstants{
}
