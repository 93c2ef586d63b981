package androidx.core

/** The coins a sale in the recycle zone pays (CoinAmount); one object per sale. */
class sj1(val amount: Double)
