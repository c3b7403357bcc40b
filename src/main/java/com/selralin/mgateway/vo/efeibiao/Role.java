package com.selralin.mgateway.vo.efeibiao;

/**
 * The role a MemberCompetence grants its competence through. No screen reads its fields, so it
 * declares none.
 */
public class Role {
}
