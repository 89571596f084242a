// Stand-in for the InMobi ad SDK, which can't be had here (only a field type in NativeContext).
package com.inmobi.ads;

public class InMobiNative
{
}
