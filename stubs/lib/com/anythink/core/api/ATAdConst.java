// Stand-in for the AnyThink SDK's ATAdConst: bid price currencies.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { RMB_CENT }
}
