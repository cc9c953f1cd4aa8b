/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.prinorex.fansjcc.data.response;

public class CreatePostResponse {
}
