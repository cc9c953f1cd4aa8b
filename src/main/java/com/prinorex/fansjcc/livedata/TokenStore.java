/*
 * Issues a random UUID token per key, replacing any earlier one, and accepts only the most recent
 * token for that key.
 */
package com.prinorex.fansjcc.livedata;

import java.util.HashMap;
import java.util.UUID;

public class TokenStore {

  public final HashMap<String, String> tokens = new HashMap<>();

  public String generate(String key)
  {
    String toekn = UUID.randomUUID().toString();
    tokens.put(key,toekn);
    return toekn;
  }

  public boolean verify(String key,String token )
  {
    String s = tokens.get(key);
    return s != null && s.equals(token);
  }


}
