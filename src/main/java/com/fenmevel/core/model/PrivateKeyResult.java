package com.fenmevel.core.model;

import lombok.Getter;

/** The getprivkey answer: the client's private key (PKCS#8, base64). */
@Getter
public class PrivateKeyResult {
    private String pri_k2;
}
