/*
 * Holds one purchase as final fields: price, product code, count, name, description and the
 * listener for its result. SFOnlineHelper.pay and charge build one per call and pass it to
 * SdkManager, which hands it to the posted task.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

public final class PayInfo
{
  public final int price;
  public final String productCode;
  public final int count;
  public final String productName;
  public final String productDesc;
  public final SFOnlinePayResultListener listener;

  public PayInfo(int paramPrice, String paramProductCode, int paramCount, String paramProductName, String paramProductDesc, SFOnlinePayResultListener paramListener)
  {
    this.price = paramPrice;
    this.productCode = paramProductCode;
    this.count = paramCount;
    this.productName = paramProductName;
    this.productDesc = paramProductDesc;
    this.listener = paramListener;
  }
}
