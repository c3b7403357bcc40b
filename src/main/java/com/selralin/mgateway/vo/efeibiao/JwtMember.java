package com.selralin.mgateway.vo.efeibiao;

/**
 * Member carried by a request envelope (PostEntityBean.jwtMember). The app never fills it, so it
 * declares no fields.
 */
public class JwtMember {
}
