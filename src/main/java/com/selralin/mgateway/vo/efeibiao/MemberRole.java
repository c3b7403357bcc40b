package com.selralin.mgateway.vo.efeibiao;

/**
 * A role held by a Member (Member.roles). No screen reads its fields, so it declares none.
 */
public class MemberRole {
}
