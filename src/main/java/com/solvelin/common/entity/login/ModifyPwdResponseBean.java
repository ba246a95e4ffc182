package com.solvelin.common.entity.login;

/**
 * The server's answer to a password reset. It carries no data the app reads.
 */
public class ModifyPwdResponseBean {
}
