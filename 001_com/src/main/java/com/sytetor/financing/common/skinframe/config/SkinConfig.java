package com.sytetor.financing.common.skinframe.config;

import java.util.ArrayList;
import java.util.List;

public class SkinConfig {

    /**
     * Only resource entry names listed here are skinned; an empty list means no attribute is
     * picked up.
     */
    public static final List<String> allowedEntries = new ArrayList<>();
}
