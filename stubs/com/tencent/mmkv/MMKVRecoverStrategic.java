// Stand-in for MMKV (com.tencent.mmkv): what to do with a store file that cannot be read.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
