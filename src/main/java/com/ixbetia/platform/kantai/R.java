package com.ixbetia.platform.kantai;

public final class R {
}
