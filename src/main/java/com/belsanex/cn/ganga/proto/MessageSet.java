package com.belsanex.cn.ganga.proto;

import java.util.HashMap;

// the messages of one answer, by command id
public final class MessageSet
  extends HashMap<Integer, Object>
{
}
