/*
 * Log texts named after the SDK's actions, stored as byte arrays that are each empty here.
 */
package com.belsanex.cn.ganga.utils;

// the SDK's log texts, hidden; they are not restored
public final class LogStrings
{
  public static final byte[] chargeLog = {};
  public static final byte[] createLog = {};
  public static final byte[] destroyLog = {};
  public static final byte[] exitLog = {};
  public static final byte[] loginLog = {};
  public static final byte[] logoutLog = {};
  public static final byte[] payLog = {};
  public static final byte[] resumeLog = {};
  public static final byte[] stopLog = {};
}
