/*
 * Declares a final class with no fields, constants or methods.
 */
package com.prinorex.fansjcc.notification;

public final class NotificationChannelConstants {
}
