/*
 * Builds the rows of the servers list inside a lazy list scope. It adds a refresh button keyed
 * "refresh", an Auto entry keyed "auto", then one row per server keyed by its id. Each row reports
 * clicks through the handlers it was given and passes the server's id, so the list itself holds no
 * selection state.
 */
package unnamed;

import com.belnenex.vpn.R;

import java.util.List;

import kotlin.Unit;

/**
 * The servers list's content (the lazy list's builder, kind 5): a refresh row, the Auto entry, then one
 * row per server with its favourite star.
 */
public final class ServerListContent implements DispatchFunction {
    public final ServerListState state;
    public final ZeroArgFunction onAuto;
    public final ZeroArgFunction onRefresh;
    public final DispatchFunction onSelect;
    public final DispatchFunction onToggleFavorite;
    public final byte kind;

    public ServerListContent(ServerListState state, ZeroArgFunction onAuto, ZeroArgFunction onRefresh, DispatchFunction onSelect,
            DispatchFunction onToggleFavorite, byte kind) {
        this.state = state;
        this.onAuto = onAuto;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onToggleFavorite = onToggleFavorite;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyItems items = (LazyItems) scope;
        items.item("refresh", (Function3Lambda) (itemScope, composer, changed) -> {
            ComposerInterface c = (ComposerInterface) composer;
            // The refresh button is disabled while a refresh runs, so a second tap cannot start
            // another one.
            SentinelValue.textButton(onRefresh, null, !state.refreshing, null, null, null, UiTokens.REFRESH_LABEL, c, 805306368, 506);
            return Unit.INSTANCE;
        });
        items.item("auto", new Function3LambdaGroup(new ServerSpec(state.getAuto(), state.autoServer), (Function0Lambda) onAuto::invoke, (byte) 5));
        List<ServerConfig> servers = state.servers;
        // Server ids serve as item keys, so they must be unique within the list, because Compose's
        // lazy lists reject duplicate keys.
        items.items(servers.size(), (kotlin.jvm.functions.Function1<Object, Object>) index -> servers.get((Integer) index).getId(),
                (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (itemScope, index, composer, changed) -> {
            ServerConfig server = servers.get((Integer) index);
            ComposerInterface c = (ComposerInterface) composer;
            Object latency = server.getLatency();
            // Latency text appears only for a Measurement result, formatted in milliseconds. Any
            // other latency value, or none, leaves the detail null.
            String detail = latency instanceof Measurement
                    ? ResultUtils.formattedStringResource(R.string.servers_latency_ms, new Object[]{((Measurement) latency).millis}, c) : null;
            // A row is marked selected when its id equals the chosen id. With Auto chosen the id
            // is null, so no server row is marked. The subtitle joins the protocol name and the
            // host with a middle dot.
            ProfileUtils.ServerRow(server.getId().equals(state.selectedId), server.getEnabled(), server.displayName(),
                    server.getProtocol().name() + " · " + server.getHost(), detail, () -> onSelect.invoke(server.getId()), server.getFavorite(),
                    () -> onToggleFavorite.invoke(server.getId()), c, 0, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
