/*
 * Declares no fields or methods, so each instance carries no data at all.
 */
package com.prinorex.fansjcc.data.response;

public class GiveStarlightData {
}
