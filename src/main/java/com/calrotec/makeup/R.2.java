package com.calrotec.makeup;

public final class R {}
