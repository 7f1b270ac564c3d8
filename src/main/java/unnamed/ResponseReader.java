package unnamed;

import com.belnenex.vpn.data.account.PromoIssuedDto;

import kotlin.Unit;

/**
 * Turns an account reply body into the call's result; kind picks the call: 3 deletes the account,
 * 10 posts an event (both need no more than the success), 15 registers with a promo code.
 */
public final class ResponseReader implements DispatchFunction {
    public final byte kind;

    public ResponseReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 15: {
                PromoIssuedDto dto = (PromoIssuedDto) JsonHolder.json.decodeFromString((String) value, PromoIssuedDto.Companion.serializer());
                String token = dto.session.token;
                if (token == null) {
                    Checks.fail("no token in the reply");
                    return null;
                }
                return new PromoRegistration(token, dto.credentials, JsonHolder.toAccount(dto.account, dto.session.expiresAt));
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
