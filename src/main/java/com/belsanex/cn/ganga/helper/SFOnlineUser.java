/*
 * Result of a channel sign-in, passed to onLoginSuccess. GameStartTest shows the fields becoming
 * the game URL's query parameters: userName as nickname, channelUserId as uin, token as sess,
 * channelId as sdk and productCode as app. Each is form-encoded, so spaces, & and / survive the
 * trip.
 */
package com.belsanex.cn.ganga.helper;

public final class SFOnlineUser
{
  private final String userName;
  private final String channelUserId;
  private final String token;
  private final String channelId;
  private final String productCode;

  public SFOnlineUser(String paramUserName, String paramChannelUserId, String paramToken, String paramChannelId, String paramProductCode)
  {
    this.userName = paramUserName;
    this.channelUserId = paramChannelUserId;
    this.token = paramToken;
    this.channelId = paramChannelId;
    this.productCode = paramProductCode;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public String getChannelUserId()
  {
    return this.channelUserId;
  }

  public String getToken()
  {
    return this.token;
  }

  public String getChannelId()
  {
    return this.channelId;
  }

  public String getProductCode()
  {
    return this.productCode;
  }
}
