package com.dormerio.lib_connect;

public final class R {
    private R(){}//prevent the R class from being instantiated.

 
}
