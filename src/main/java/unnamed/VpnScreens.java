/*
 * Builds the device home screen of a VPN client as Compose composable functions that share one
 * Composer and register their own restart blocks. DeviceRoute resolves a DeviceViewModel, collects
 * its UI state and passes it to DeviceScreen, which stacks the subscription badge, the animated
 * brand header, the status line, the server card and the traffic summary in one scrolling column.
 * BrandWakeHeader layers ScreenGlow behind ConnectionHeader, the tappable orb whose drawing goes
 * to a cached OrbDrawer, and DrawRays draws a single ray on a DrawContext. Each function packs
 * per-parameter change bits into an int and skips its body when nothing changed. Each function
 * also caches objects between runs through rememberedValue and updateRememberedValue, and those
 * calls must keep their order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.animation.core.Animatable;

import com.belnenex.vpn.R;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

/**
 * Abstract and used only through its static members. Anything that must survive between runs is
 * kept in the Composer's remembered slots, not in fields. The one exception is the particle list
 * built once at class load.
 */
public abstract class VpnScreens {
    // Twelve entries at 30 degree steps, each jittered by up to 3 degrees with a fixed-seed generator.
    public static final ArrayList PARTICLES;
    public static final float BASE_ANGLE;

    static {
        // Seeded with 7; the first 64 outputs are discarded.
        LcgRandom random = new LcgRandom();
        // The generator's state fields are set one by one before any draw, so the whole sequence
        // depends only on these constants. Changing any of them, or the warm-up count, moves every
        // particle.
        random.x = 7;
        int i = 0;
        random.y = 0;
        random.z = 0;
        random.w = 0;
        random.v = -8;
        random.addend = 7168;
        // The 64 discarded draws decide which outputs reach the particles. The loop count is as
        // much part of the fixed layout as the seed.
        for (int warmUp = 0; warmUp < 64; warmUp++) {
            random.nextInt();
        }
        ArrayList list = new ArrayList<>(12);
        // Each particle takes three draws, in Java's left-to-right argument order: angle, second
        // value, third value, so 36 draws follow the warm-up. Example: i = 4 with a draw of 0.5
        // gives 0.5 × 6 + 120 − 3 = 120 degrees. If nextFloat stays in [0, 1), the angle stays in
        // [117, 123). The second value is 0.1 plus a tenth of a draw, and the third is the raw
        // draw.
        for (; i < 12; i++) {
            list.add(new Particle(random.nextFloat() * 6.0F + i * 30.0F - 3.0F, random.nextFloat() * 0.1F + 0.1F,
                    random.nextFloat()));
        }
        // Every reader shares this one mutable ArrayList, so it must not be modified after class
        // initialization.
        PARTICLES = list;
        BASE_ANGLE = 76.0F;
    }

    /**
     * Draws a glow through the brand emblem mask, tinted for the theme and scaled by intensity, in
     * a Canvas over the given modifier. Four remembered slots are read in a fixed order: the
     * TypedValue, the painter, the layer block and the draw block. Inserting or reordering a
     * remember call here would hand each slot another slot's cached object.
     */
    public static final void ScreenGlow(float intensity, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-291681606);
        // Intensity occupies the first three-bit slot of dirty: 4 when the composer sees a new
        // value, 2 when it is unchanged. The caller's bits from changed are OR-ed on top.
        int dirty = (composer.changed(intensity) ? 4 : 2) | changed;
        // 0x13 selects the force bit (bit 0) plus the low bit of each of the first two slots. 18 =
        // 2 + 16 means both slots are unchanged and nothing is forced, and that is the only
        // pattern that skips. Example: a changed intensity puts 4 in slot one, so dirty & 0x13 is
        // 16 rather than 18, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Resources resources = (Resources) composer.consume(LocalResources.resources);
            // The TypedValue is created once and reused, so resolving the resource does not
            // allocate a new holder on every run.
            Object cachedValue = composer.rememberedValue();
            // The EMPTY marker is what rememberedValue returns for a slot that has never been
            // filled. Every cache below compares against it to decide whether to build its object.
            EmptyMarker empty = ComposerKt.EMPTY;
            if (cachedValue == empty) {
                cachedValue = new TypedValue();
                composer.updateRememberedValue(cachedValue);
            }
            TypedValue value = (TypedValue) cachedValue;
            // The true flag follows resource references to the final value, leaving the drawable's
            // file path in value.string. That field must not be null, because toString() is called
            // on it next.
            resources.getValue(R.drawable.brand_emblem_mask, value, true);
            CharSequence path = value.string;
            // Keying the painter on the resolved path rebuilds it when a configuration change
            // resolves the same id to a different file, instead of keeping the earlier bitmap.
            boolean pathChanged = composer.changed(path.toString());
            Object cachedPainter = composer.rememberedValue();
            if (pathChanged || cachedPainter == empty) {
                // The emblem mask must resolve to a BitmapDrawable. Any other drawable type fails
                // the cast below with a ClassCastException.
                Drawable drawable = resources.getDrawable(R.drawable.brand_emblem_mask, null);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                cachedPainter = new BitmapPainter(bitmap);
                composer.updateRememberedValue(cachedPainter);
            }
            BitmapPainter mask = (BitmapPainter) cachedPainter;
            CompositionLocal colorsLocal = LocalAppColors.current;
            long glowColor;
            // A background luminance under 0.5 counts as dark. The glow then uses the shared
            // neutral color; otherwise it uses the theme's content color. Both are at 7% alpha.
            if (BoxedInt.luminance(((AppColors) composer.consume(colorsLocal)).background) < 0.5F) {
                // Each branch opens a replace group with its own key. The consume call that only
                // the light branch makes therefore lives in a separate group from the dark branch.
                composer.startReplaceGroup(-1133141395);
                composer.end(false);
                glowColor = ColorValue.withAlpha(0.07F, VpnUiState.neutral);
            } else {
                composer.startReplaceGroup(-1133139347);
                glowColor = ColorValue.withAlpha(0.07F, ((AppColors) composer.consume(colorsLocal)).content);
                composer.end(false);
            }
            Object cachedLayer = composer.rememberedValue();
            if (cachedLayer == empty) {
                // The graphics-layer block is created once and never rebuilt, since it is built
                // without any parameter of this function.
                cachedLayer = new ModifierBlocks((byte) 21);
                composer.updateRememberedValue(cachedLayer);
            }
            Modifier layered = LayerModifiers.graphicsLayer(modifier, (Converter) cachedLayer);
            // (dirty & 0xe) == 4 means intensity was marked changed. A changed intensity, a new
            // mask instance or a new glow color forces a new SignalSweep, because the cached one
            // holds all three values.
            boolean drawChanged = composer.changedInstance(mask) | composer.changed(glowColor) | (dirty & 0xe) == 4;
            Object cachedDraw = composer.rememberedValue();
            if (drawChanged || cachedDraw == empty) {
                cachedDraw = new SignalSweep(mask, glowColor, intensity);
                composer.updateRememberedValue(cachedDraw);
            }
            // Canvas runs the cached SignalSweep as its draw block over the layered modifier, so
            // the glow fills whatever size the caller's modifier gives.
            BoxedInt.Canvas(layered, (Converter) cachedDraw, composer, 0);
        } else {
            // Nothing relevant changed, so the previously emitted content is kept as is.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A non-null scope gets a block that reruns ScreenGlow with the original intensity,
            // modifier and changed bits.
            scope.block = new ScreenGlowRecompose(intensity, modifier, changed);
        }
    }

    /**
     * Shows the brand emblem, brand name and tagline in a full-width row, followed by a status
     * badge when the subscription is active or expired. A null subscription, or any other status,
     * leaves the row without a badge.
     */
    public static final void SubscriptionBadge(SubscriptionInfo subscription, Composer composer, int changed) {
        composer.startRestartGroup(1727357026);
        // Subscription is compared by instance, so a new object with equal contents still counts
        // as changed.
        int dirty = changed | (composer.changedInstance(subscription) ? 4 : 2);
        // With one parameter, mask 3 covers the force bit and slot one's low bit. Only the value 2
        // (unchanged, not forced) skips the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The dark flag decides the emblem background, the emblem image's fill fraction and
            // the tagline color further down.
            boolean isDark = BoxedInt.luminance(FloatPacker.colors(composer).background) < 0.5F;
            FillModifier fillMaxWidth = Converter2.fillMaxWidth;
            ComposerKt5 centerVertically = FloatPacker.centerVertically;
            ComposerKt4 rowStart = ZeroFactory.rowStart;
            MeasurePolicy rowPolicy = ComposerKt6.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            // The compound key hash is taken just before the node starts and is written into the
            // node with the other properties below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierOps.materialize(composer, fillMaxWidth);
            // Node emission follows a fixed pattern. Start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, composition
            // locals, key hash and modifier before any child. A matching end(true) closes the node
            // later.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Producer nodeFactory = NodeParent.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt9 setMeasurePolicy = FloatPacker.setMeasurePolicy;
            ResultUtils.set(setMeasurePolicy, composer, rowPolicy);
            ComposerKt9 setLocalMap = FloatPacker.setCompositionLocalMap;
            ResultUtils.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerKt9 setKeyHash = FloatPacker.setCompositeKeyHash;
            ResultUtils.set(setKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ComposerKt9 setModifier = FloatPacker.setModifier;
            ResultUtils.set(setModifier, composer, rowModifier);
            // Weight 1 lets the brand block take all the row width left over after the badge and
            // its spacer.
            FloatNumber weight = new FloatNumber(1.0F, true);
            Object cachedSemantics = composer.rememberedValue();
            if (cachedSemantics == ComposerKt.EMPTY) {
                cachedSemantics = new ModifierBlocks((byte) 22);
                composer.updateRememberedValue(cachedSemantics);
            }
            // The semantics block is remembered once and attached to the weighted modifier, so it
            // covers the whole brand block: emblem, name and tagline.
            Modifier brandRowModifier = SemanticsModifiers.semantics(weight, true, (Converter) cachedSemantics);
            MeasurePolicy brandRowPolicy = ComposerKt6.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            int brandKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 brandLocalMap = composer.currentCompositionLocalMap();
            Modifier brandModifier = ModifierOps.materialize(composer, brandRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(setMeasurePolicy, composer, brandRowPolicy);
            ResultUtils.set(setLocalMap, composer, brandLocalMap);
            // Nested nodes set the key hash through a helper call. The outer row spells the same
            // step out with set and finishKeyHash.
            Composer2.setKeyHash(brandKeyHash, composer, setKeyHash, composer);
            ResultUtils.set(setModifier, composer, brandModifier);
            ColorBox base = ColorBox.INSTANCE;
            // The 40-unit circle clip is applied before the background, so the light-mode gradient
            // is cut to the circle.
            Modifier emblemClip = ModifierOps.clip(Converter2.size(base, 40.0F), Shapes.CIRCLE);
            Modifier emblemBackground;
            // Dark mode keeps the bare base modifier with no background. Light mode paints a
            // two-stop brush from the shared emblem start and end colors.
            if (isDark) {
                emblemBackground = base;
            } else {
                ColorValue[] gradient = new ColorValue[2];
                long gradientStart = VpnUiState.emblemGradientStart;
                gradient[0] = new ColorValue(gradientStart);
                long gradientEnd = VpnUiState.emblemGradientEnd;
                gradient[1] = new ColorValue(gradientEnd);
                List colors = ListOf.listOf(gradient);
                emblemBackground = SubscriptionPolicy2.backgroundBrush(
                        new BrushHolder(colors, null, 9205357640488583168L, Float.POSITIVE_INFINITY));
            }
            Modifier emblemModifier = emblemClip.then(emblemBackground);
            BoxMeasurePolicy emblemPolicy = ColorBox3.rememberBoxMeasurePolicy(FloatPacker.center, false);
            int emblemKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 emblemLocalMap = composer.currentCompositionLocalMap();
            Modifier emblemMaterialized = ModifierOps.materialize(composer, emblemModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(setMeasurePolicy, composer, emblemPolicy);
            ResultUtils.set(setLocalMap, composer, emblemLocalMap);
            Composer2.setKeyHash(emblemKeyHash, composer, setKeyHash, composer);
            ResultUtils.set(setModifier, composer, emblemMaterialized);
            // The emblem image fills the whole circle on dark backgrounds and 78% of it on light
            // ones, leaving a ring of gradient around the image.
            ColorBox4.Image(Resources2.painterResource(R.drawable.brand_emblem, 0, composer),
                    Converter2.fillMaxSize(base, isDark ? 1.0F : 0.78F), null, null, 0.0F, composer, 56);
            // Closes the emblem box. The spacer and text column that follow are siblings inside
            // the brand row.
            composer.end(true);
            // A 10-unit gap separates the emblem from the text column.
            CoroutineUtils.Spacer(composer, Converter2.width(base, 10.0F));
            HorizontalAlign centerHorizontally = FloatPacker.centerHorizontally;
            ComposerKt10 textPolicy = ComposerKt11.columnMeasurePolicy(ZeroFactory.columnTop, centerHorizontally,
                    composer, 48);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 textLocalMap = composer.currentCompositionLocalMap();
            Modifier textModifier = ModifierOps.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(setMeasurePolicy, composer, textPolicy);
            ResultUtils.set(setLocalMap, composer, textLocalMap);
            Composer2.setKeyHash(textKeyHash, composer, setKeyHash, composer);
            ResultUtils.set(setModifier, composer, textModifier);
            Density density = (Density) composer.consume(SettingsKeys.localDensity);
            TextStyle brandStyle = FloatPacker.typography(composer).bodyText;
            composer.startReplaceGroup(-1388075826);
            // The body style's font size is taken as a plain number and run through
            // density.dpToSp. The brand text therefore follows this density conversion rather than
            // the style's own unit; the tagline size below uses the same step.
            long brandSize = density.dpToSp(TextUnit.value(FloatPacker.typography(composer).bodyText.spanStyle.fontSize));
            composer.end(false);
            FontWeight brandWeight = FontWeight.strong;
            // Letter spacing for the brand name is built from 0.14 with the unit argument passed
            // alongside it.
            long brandSpacing = FloatPacker2.textUnit(0.14F, 8589934592L);
            TextStyle brandTextStyle = TextStyle.copy(brandStyle, FloatPacker.colors(composer).content, brandSize,
                    brandWeight, null, brandSpacing, 0L, null, 16777080);
            SubscriptionPolicy2.autoText(ResultUtils.stringResource(R.string.brand_name, composer), brandTextStyle, null,
                    density.dpToSp(11.0F), null, composer, 0, 20);
            String tagline = ResultUtils.stringResource(R.string.brand_tagline, composer);
            TextStyle taglineStyle = FloatPacker.typography(composer).smallText;
            composer.startReplaceGroup(-1388051921);
            long taglineSize = density.dpToSp(TextUnit.value(FloatPacker.typography(composer).smallText.spanStyle.fontSize));
            composer.end(false);
            TextStyle taglineTextStyle = TextStyle.copy(taglineStyle, 0L, taglineSize, null, null,
                    FloatPacker2.textUnit(0.55F, 8589934592L), 0L, null, 16777085);
            // Tagline color follows the dark flag. It is passed directly to Text, while the style
            // copy leaves its color at 0L.
            long taglineColor = isDark ? VpnUiState.taglineDark : VpnUiState.taglineLight;
            TextRenderer.Text(tagline, Padding2.padding(Brushes.emptyModifier(), 4.0F, 0.0F, 0.0F, 0.0F, 14),
                    taglineColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, taglineTextStyle, composer,
                    48, 27648, 106488);
            // Two end calls close the text column and then the brand row, leaving the outer row
            // open for the optional spacer and badge.
            composer.end(true);
            composer.end(true);
            // Status starts as null and is filled only when a subscription exists, so a missing
            // subscription takes the -1 branch below.
            SubscriptionStatus status = null;
            // The 8-unit spacer appears only for ACTIVE or EXPIRED, the two statuses that get a
            // badge below. A null subscription and every other status take the empty group
            // instead.
            if ((subscription != null ? subscription.status : null) != SubscriptionStatus.ACTIVE
                    && (subscription != null ? subscription.status : null) != SubscriptionStatus.EXPIRED) {
                composer.startReplaceGroup(1130013532);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1129963560);
                CoroutineUtils.Spacer(composer, Converter2.width(base, 8.0F));
                composer.end(false);
            }
            if (subscription != null) {
                status = subscription.status;
            }
            int statusCase;
            if (status == null) {
                statusCase = -1;
            } else {
                // The enum ordinal goes through a lookup table: 1 is active, 2 is expired and 3
                // draws nothing. -1 stands for a null status.
                statusCase = StatusWhenMappings.SUBSCRIPTION_STATUS[status.ordinal()];
            }
            if (statusCase != -1) {
                if (statusCase == 1) {
                    // Active badge: 0L leaves the container and content colors at their defaults,
                    // with the theme's positive color as the accent and a short label as the
                    // compact text.
                    composer.startReplaceGroup(1130204182);
                    String label = ResultUtils.stringResource(R.string.subscription_badge_active, composer);
                    String shortLabel = ResultUtils.stringResource(R.string.subscription_badge_active_short, composer);
                    long positive = ((ThemeColors) composer.consume(LocalAppTypography.current)).positive;
                    SubscriptionPolicy2.badge(label, Converter2.height(new FloatNumber(1.0F, false), 40.0F), 0L, 0L,
                            new ColorValue(positive), shortLabel, composer, 0, 12);
                    composer.end(false);
                } else if (statusCase == 2) {
                    // Expired badge: it takes the error container and on-error-container colors
                    // from the theme, with the theme's negative color as the accent.
                    composer.startReplaceGroup(1130582754);
                    String label = ResultUtils.stringResource(R.string.subscription_badge_expired, composer);
                    String shortLabel = ResultUtils.stringResource(R.string.subscription_badge_expired_short, composer);
                    long containerColor = FloatPacker.colors(composer).errorContainer;
                    long contentColor = FloatPacker.colors(composer).onErrorContainer;
                    long negative = ((ThemeColors) composer.consume(LocalAppTypography.current)).negative;
                    SubscriptionPolicy2.badge(label, Converter2.height(new FloatNumber(1.0F, false), 40.0F),
                            containerColor, contentColor, new ColorValue(negative), shortLabel, composer, 0, 0);
                    composer.end(false);
                } else {
                    // A table value other than 1, 2 or 3 ends its group, calls noWhenBranch and
                    // returns.
                    if (statusCase != 3) {
                        composer.startReplaceGroup(729190093);
                        composer.end(false);
                        Logger.noWhenBranch();
                        return;
                    }
                    composer.startReplaceGroup(729223594);
                    composer.end(false);
                }
            } else {
                // A null status opens the same empty group key as case 3, so both look alike to
                // the composer.
                composer.startReplaceGroup(729223594);
                composer.end(false);
            }
            // Closes the outer row opened at the top of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block reruns SubscriptionBadge with the same subscription and changed
            // bits.
            scope.block = new UpdateCallback(subscription, changed, (byte) 19);
        }
    }

    /**
     * Lays out the device home screen in one vertically scrolling, padded column on the theme
     * background. The column holds the badge, brand header, status line, server card, traffic
     * summary and a secondary-action card, and ends with an 8-unit spacer. Five three-bit slots
     * track uiState, onConnectClick, onChooseServer, onSecondaryClick and modifier, in that order.
     */
    public static final void DeviceScreen(DeviceUiState uiState, Function0Lambda onConnectClick,
            Function0Lambda onChooseServer, Function0Lambda onSecondaryClick, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-1079036831);
        int dirty;
        // If the caller left slot one empty, uiState is compared here: by equality, or by instance
        // when the caller set bit 8.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        // Each callback slot is compared only when the caller has not already filled it. Callbacks
        // are compared by instance, so a new lambda object counts as changed.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onConnectClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onChooseServer) ? 256 : 128;
        }
        // 0x6000 fills the modifier slot, so the modifier never counts as changed and never
        // triggers the body on its own.
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onSecondaryClick) ? 2048 : 1024)
                : dirty) | 0x6000;
        Modifier resolvedModifier;
        // 0x2493 selects the force bit and the low bit of all five slots. 9362 = 2 + 16 + 128 +
        // 1024 + 8192 means every slot is unchanged, and only then is the body skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            ColorBox base = ColorBox.INSTANCE;
            // Modifier order matters here. The fill and background come first, then the vertical
            // scroll with a remembered scroll state, then padding of 24 and 16. The padding
            // therefore sits inside the scrolling area instead of shrinking the background.
            Modifier contentModifier = Padding2.paddingSymmetric(CoroutineScopeExtensions.verticalScroll(
                    SubscriptionPolicy2.background(Converter2.fillMaxSize(base, 1.0F),
                            ((AppColors) composer.consume(LocalAppColors.current)).background, Padding2.rectangleShape),
                    CoroutineScopeExtensions.rememberScrollState(composer), true), 24.0F, 16.0F);
            ComposerKt10 columnPolicy = ComposerKt11.columnMeasurePolicy(new Box(16.0F, true, new Logger((byte) 2)),
                    FloatPacker.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierOps.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeParent.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ResultUtils.set(FloatPacker.setMeasurePolicy, composer, columnPolicy);
            ResultUtils.set(FloatPacker.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ResultUtils.set(FloatPacker.setCompositeKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ResultUtils.set(FloatPacker.setModifier, composer, columnModifier);
            // Flag value 0 leaves SubscriptionBadge to compare the subscription itself.
            SubscriptionBadge(uiState.subscription, composer, 0);
            ConnectionState connection = uiState.connection;
            ServerConfig request = connection.getConfig();
            // A server counts as present if the connection carries a config or, failing that, the
            // selection has one. Only when both are null does the header switch to its
            // choose-server mode.
            boolean hasServer = (request == null ? uiState.serverSelection.selected : request) != null;
            HorizontalAlign centerHorizontally = FloatPacker.centerHorizontally;
            // Shifting left by three moves the onConnectClick and onChooseServer slots (bits 4–9)
            // into BrandWakeHeader's third and fourth slots (bits 7–12). Example: a changed
            // onConnectClick is 32 here and becomes 256, the "changed" value of BrandWakeHeader's
            // third slot. Its state and hasServer slots stay 0, so it compares them itself.
            BrandWakeHeader(connection, hasServer, onConnectClick, onChooseServer, new AlignModifier(centerHorizontally),
                    composer, dirtyAll << 3 & 0x1f80);
            // Flags of 0 leave StatusLine and TrafficSummary to do their own comparisons.
            StatusLine(uiState.connection, composer, 0);
            // Passes uiState's slot with 8 set, so ServerCard compares it by instance.
            // onChooseServer moves down from bits 7–9 to ServerCard's second slot.
            ServerCard(uiState, onChooseServer, composer, dirtyAll & 0xe | 8 | dirtyAll >> 3 & 0x70);
            TrafficSummary(uiState.traffic, composer, 0);
            // The secondary card wraps a composable lambda that holds onSecondaryClick, so the
            // button content reads the latest callback the lambda was built with.
            SubscriptionPolicy2.card(null, null, 0L, false,
                    ListOf.composableLambda(-1938248045, new ButtonContent(onSecondaryClick, (byte) 3), composer),
                    composer, 24576, 15);
            CoroutineUtils.Spacer(composer, Converter2.height(base, 8.0F));
            composer.end(true);
            // After a full run, the restart block records the base modifier instead of the
            // caller's.
            resolvedModifier = base;
        } else {
            composer.skipToGroupEnd();
            // On a skip the caller's modifier is kept for the restart block.
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeviceScreenRecompose(uiState, onConnectClick, onChooseServer, onSecondaryClick,
                    resolvedModifier, changed, (byte) 0);
        }
    }

    /**
     * Connects DeviceScreen to a DeviceViewModel. It resolves the view model when the caller
     * passes none, collects its state, runs a launch effect, and shows the servers sheet while a
     * saved flag is true. 0x400 marks the view-model slot as using its default value.
     */
    public static final void DeviceRoute(HomeArgs args, Function0Lambda onSecondaryClick,
            Function0Lambda onDialogConfirm, DeviceViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(348940504);
        // args is compared by equality, while both callbacks are compared by instance.
        int dirty = changed | (composer.changed(args) ? 4 : 2) | (composer.changedInstance(onSecondaryClick) ? 32 : 16)
                | (composer.changedInstance(onDialogConfirm) ? 256 : 128) | 0x400;
        DeviceViewModel resolvedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Default arguments are resolved between startDefaults and endDefaults. On a restart
            // with valid defaults, the earlier viewModel is reused instead of being looked up
            // again.
            composer.startDefaults();
            int dirtyResolved;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the view-model slot bits (0x1c00), since that value is settled by now.
                dirtyResolved = dirty & ~0x1c00;
                resolvedViewModel = viewModel;
            } else {
                StoreOwner owner = ViewModelOwners.current(composer);
                // Without a ViewModelStoreOwner there is nowhere to keep the view model, so this
                // raises an illegal-state error and returns.
                if (owner == null) {
                    Logger.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.create(FloatPacker2.defaultFactory(owner), composer);
                CreationExtras extras = FloatPacker2.defaultExtras(owner);
                // The view model is obtained by its Kotlin class from the owner, using the owner's
                // default factory and creation extras.
                resolvedViewModel = (DeviceViewModel) ViewModels.viewModel(Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
                        owner, factory, extras, composer);
                dirtyResolved = dirty & ~0x1c00;
            }
            composer.endDefaults();
            // The collected state is read below through getValue on each run, so DeviceScreen
            // always receives the latest value.
            StateFlow uiState = ColorBox4.collectAsState(resolvedViewModel.uiState, composer);
            Context context = (Context) composer.consume(LocalResources.context);
            Object[] saveKeys = new Object[0];
            Object cachedInit = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.EMPTY;
            if (cachedInit == empty) {
                cachedInit = new Producer((byte) 6);
                composer.updateRememberedValue(cachedInit);
            }
            // The dialog flag is remembered with an empty key array, so no key change ever resets
            // it. Its initial value comes from the remembered producer.
            MutableValue showDialog = (MutableValue) Saveables.rememberSaveable(saveKeys, (Function0Lambda) cachedInit,
                    composer);
            // A fresh contract object is built on every run. Only the result handler is cached.
            ResultContracts contract = new ResultContracts((byte) 2);
            boolean resultChanged = composer.changedInstance(resolvedViewModel);
            Object cachedResult = composer.rememberedValue();
            // The result handler is rebuilt whenever the view model instance changes, so results
            // are delivered to the current view model.
            if (resultChanged || cachedResult == empty) {
                cachedResult = new PermissionResultHandler(resolvedViewModel, (byte) 3);
                composer.updateRememberedValue(cachedResult);
            }
            // The launcher is created from the contract and the cached handler, and it feeds into
            // the effect below.
            ActivityLauncher launcher = CoroutineScopeExtensions.rememberLauncher(contract, (Converter) cachedResult,
                    composer);
            // The effect captures the view model, the context, the launcher and args. It is
            // rebuilt when any of them changes; (dirtyResolved & 0xe) == 4 means args changed.
            boolean effectChanged = composer.changedInstance(resolvedViewModel) | composer.changedInstance(context)
                    | composer.changedInstance(launcher) | (dirtyResolved & 0xe) == 4;
            Object cachedEffect = composer.rememberedValue();
            if (effectChanged || cachedEffect == empty) {
                LaunchEffectBlock effect = new LaunchEffectBlock(resolvedViewModel, context, launcher, args, null,
                        (byte) 7);
                composer.updateRememberedValue(effect);
                cachedEffect = effect;
            }
            // The launched effect is keyed on resolvedViewModel.
            Padding2.LaunchedEffect((Function2Lambda) cachedEffect, composer, resolvedViewModel);
            DeviceUiState state = (DeviceUiState) uiState.getValue();
            boolean clickChanged = composer.changedInstance(resolvedViewModel);
            Object cachedClick = composer.rememberedValue();
            if (clickChanged || cachedClick == empty) {
                // A method reference bound to this view model's onPrimaryButtonClick. It is
                // rebuilt only for a new view model instance and becomes DeviceScreen's
                // onConnectClick.
                cachedClick = new MethodReference(0, resolvedViewModel, DeviceViewModel.class, "onPrimaryButtonClick",
                        "onPrimaryButtonClick()V", 0, (byte) 17);
                composer.updateRememberedValue(cachedClick);
            }
            Function0Lambda onPrimaryClick = (Function0Lambda) (FunctionRef) cachedClick;
            boolean openChanged = composer.changed(showDialog);
            Object cachedOpen = composer.rememberedValue();
            if (openChanged || cachedOpen == empty) {
                // A setter on showDialog is passed as onChooseServer, so choosing a server goes
                // through the saved flag that controls the sheet below.
                cachedOpen = new StateSetter(showDialog, (byte) 5);
                composer.updateRememberedValue(cachedOpen);
            }
            DeviceScreen(state, onPrimaryClick, (Function0Lambda) cachedOpen, onSecondaryClick, null, composer,
                    dirtyResolved << 6 & 0x1c00 | 8);
            // The sheet is emitted only while the saved flag is true, and each branch has its own
            // replace group.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(1467065880);
                boolean dismissChanged = composer.changed(showDialog);
                Object cachedDismiss = composer.rememberedValue();
                if (dismissChanged || cachedDismiss == empty) {
                    // A second setter on the same saved flag serves as the sheet's dismiss
                    // callback and is rebuilt when the flag state object changes.
                    cachedDismiss = new StateSetter(showDialog, (byte) 6);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // dirtyResolved >> 3 & 0x70 moves onDialogConfirm from bits 7–9 into the sheet's
                // second slot.
                ProfileUtils.ServersSheet((Function0Lambda) cachedDismiss, onDialogConfirm, null, composer,
                        dirtyResolved >> 3 & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1467206186);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            // Skipped runs hand the caller's viewModel to the restart block.
            resolvedViewModel = viewModel;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeviceRouteRecompose(args, onSecondaryClick, onDialogConfirm, resolvedViewModel, changed,
                    (byte) 2);
        }
    }

    /**
     * Renders the round connect button. It picks a label and click action from the state, animates
     * the lit level, rim strength, icon color and three looping phases, adds a pulse on connect
     * and a shake on failure, and passes all of these to a cached OrbDrawer on a Canvas. The
     * caller's modifier is offset, described, clipped to a circle and made clickable, in that
     * order.
     */
    public static final void ConnectionHeader(ConnectionState state, boolean hasServer, Function0Lambda onConnectClick,
            Function0Lambda onChooseServer, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(201087884);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(hasServer) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConnectClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChooseServer) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // busy covers both Connecting and Disconnecting. unconfirmed is true only for a
            // connected state whose link is not a VerifiedLink.
            boolean connected = state instanceof ConnectedState;
            boolean connecting = state instanceof Connecting;
            boolean busy = connecting || state instanceof Disconnecting;
            boolean failed = state instanceof FailedState;
            boolean unconfirmed = connected && !(((ConnectedState) state).link instanceof VerifiedLink);
            // Twelve rays on dark backgrounds, three on light ones. The count goes to the drawer
            // and is part of its cache key.
            int rayCount = BoxedInt.luminance(((AppColors) composer.consume(LocalAppColors.current)).background) < 0.5F
                    ? 12 : 3;
            long errorColor = ((ThemeColors) composer.consume(LocalAppTypography.current)).negative;
            // needsServer holds only when no server is known and state.isBusy() is false.
            boolean needsServer = !hasServer && !state.isBusy();
            // Label priority: choose server first, then cancel while connecting, disconnect when
            // connected, the disconnecting text, and otherwise connect. Example: an idle state
            // with no server gives home_choose_server.
            String label = ResultUtils.stringResource(needsServer ? R.string.home_choose_server
                    : connecting ? R.string.action_cancel
                    : connected ? R.string.action_disconnect
                    : state instanceof Disconnecting ? R.string.status_disconnecting : R.string.action_connect,
                    composer);
            // The lit level eases to 1 when connected and back to 0 otherwise, over 700 ms.
            float litTarget = connected ? 1.0F : 0.0F;
            Easing standard = EasingCurves.standard;
            StateFlow lit = Animations.animateFloatAsState(litTarget, SubscriptionPolicy2.tween(700, 2, standard),
                    "orbLit", composer, 3072, 20);
            // Rim target: 0.65 when connected, 0.32 when busy, 0.12 otherwise, animated over 500
            // ms.
            float rimTarget = connected ? 0.65F : busy ? 0.32F : 0.12F;
            StateFlow rim = Animations.animateFloatAsState(rimTarget, SubscriptionPolicy2.tween(500, 6, null), "orbRim",
                    composer, 3120, 20);
            // Icon color priority: failed wins. Connected-but-unconfirmed and busy share the
            // pending accent, a verified connection uses the connected accent, and anything else
            // is neutral at 62% alpha.
            StateFlow iconColor = ColorBox5.animateColorAsState(failed ? errorColor
                    : connected && unconfirmed ? VpnUiState.accentPending
                    : connected ? VpnUiState.accentConnected
                    : busy ? VpnUiState.accentPending : ColorValue.withAlpha(0.62F, VpnUiState.neutral),
                    SubscriptionPolicy2.tween(400, 6, null), "orbIcon", composer, 432, 8);
            // One infinite transition drives three endless 0→1 loops: breath over 3600 ms with the
            // standard easing, rays over 7200 ms and lap over 1900 ms, both linear.
            InfiniteTransition transition = BoxedInt.rememberInfiniteTransition(0, composer);
            TransitionValue breath = BoxedInt.animateFloat(transition, 0.0F, 1.0F,
                    SubscriptionPolicy2.repeatForever(SubscriptionPolicy2.tween(3600, 2, standard), 4), "breath",
                    composer, 29112, 0);
            Logger linear = EasingCurves.linear;
            TransitionValue rays = BoxedInt.animateFloat(transition, 0.0F, 1.0F,
                    SubscriptionPolicy2.repeatForever(SubscriptionPolicy2.tween(7200, 2, linear), 6), "rays",
                    composer, 29112, 0);
            TransitionValue lap = BoxedInt.animateFloat(transition, 0.0F, 1.0F,
                    SubscriptionPolicy2.repeatForever(SubscriptionPolicy2.tween(1900, 2, linear), 6), "lap",
                    composer, 29112, 0);
            Object cachedPulse = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.EMPTY;
            if (cachedPulse == empty) {
                // The pulse animatable is created once at 0. LitEffect is keyed on connected, so
                // it restarts each time connected flips.
                cachedPulse = Padding2.animatableOf(0.0F);
                composer.updateRememberedValue(cachedPulse);
            }
            Animatable pulse = (Animatable) cachedPulse;
            Boolean connectedKey = connected;
            boolean pulseChanged = composer.changed(connected) | composer.changedInstance(pulse);
            Object cachedPulseEffect = composer.rememberedValue();
            if (pulseChanged || cachedPulseEffect == empty) {
                cachedPulseEffect = new LitEffect(connected, pulse, null);
                composer.updateRememberedValue(cachedPulseEffect);
            }
            // The key is the boxed connected flag, which matches the value the LitEffect was built
            // with.
            Padding2.LaunchedEffect((Function2Lambda) cachedPulseEffect, composer, connectedKey);
            Object cachedShake = composer.rememberedValue();
            if (cachedShake == empty) {
                // The shake animatable is likewise created once at 0. ErrorEffect is keyed on
                // failed and restarts whenever the failed flag flips.
                cachedShake = Padding2.animatableOf(0.0F);
                composer.updateRememberedValue(cachedShake);
            }
            Animatable shake = (Animatable) cachedShake;
            Boolean failedKey = failed;
            boolean shakeEffectChanged = composer.changed(failed) | composer.changedInstance(shake);
            Object cachedShakeEffect = composer.rememberedValue();
            if (shakeEffectChanged || cachedShakeEffect == empty) {
                cachedShakeEffect = new ErrorEffect(failed, shake, null);
                composer.updateRememberedValue(cachedShakeEffect);
            }
            Padding2.LaunchedEffect((Function2Lambda) cachedShakeEffect, composer, failedKey);
            // The shake distance is 9 dp in pixels. A density change gives a new pixel value and
            // rebuilds the offset block.
            float shakeDistance = ((Density) composer.consume(SettingsKeys.localDensity)).toPx(9.0F);
            boolean offsetChanged = composer.changedInstance(shake) | composer.changed(shakeDistance);
            Object cachedOffset = composer.rememberedValue();
            if (offsetChanged || cachedOffset == empty) {
                cachedOffset = new ShakeOffset(shake, shakeDistance, (byte) 1);
                composer.updateRememberedValue(cachedOffset);
            }
            // The offset is applied to the caller's modifier first, so the semantics, the circle
            // clip and the click area all move with the shake.
            Modifier shaken = Brushes.offsetBy(modifier, (Converter) cachedOffset);
            boolean labelChanged = composer.changed(label);
            Object cachedDescription = composer.rememberedValue();
            if (labelChanged || cachedDescription == empty) {
                cachedDescription = new DescriptionSetter(label, (byte) 7);
                composer.updateRememberedValue(cachedDescription);
            }
            // The visible label also serves as the accessibility description and is refreshed when
            // the text changes.
            Modifier described = ModifierOps.clip(
                    SemanticsModifiers.semantics(shaken, false, (Converter) cachedDescription), Shapes.CIRCLE);
            // Clicks are disabled only while disconnecting. Every other state, failed included,
            // accepts taps.
            boolean clickEnabled = !(state instanceof Disconnecting);
            // (dirty & 0x380) == 256 means onConnectClick changed, and (dirty & 0x1c00) == 2048
            // means onChooseServer changed. A flip of needsServer also rebuilds the action,
            // because it decides which callback runs.
            boolean clickChanged = (dirty & 0x380) == 256 | (composer.changed(needsServer) | (dirty & 0x1c00) == 2048);
            Object cachedClick = composer.rememberedValue();
            if (clickChanged || cachedClick == empty) {
                cachedClick = new ConnectionAction((byte) 1, onChooseServer, onConnectClick, needsServer);
                composer.updateRememberedValue(cachedClick);
            }
            Modifier clickable = SubscriptionPolicy2.clickable(described, clickEnabled, null, null,
                    (Function0Lambda) cachedClick, 14);
            BoxMeasurePolicy boxPolicy = ColorBox3.rememberBoxMeasurePolicy(FloatPacker.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            Modifier boxModifier = ModifierOps.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeParent.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ResultUtils.set(FloatPacker.setMeasurePolicy, composer, boxPolicy);
            ResultUtils.set(FloatPacker.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ResultUtils.set(FloatPacker.setCompositeKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ResultUtils.set(FloatPacker.setModifier, composer, boxModifier);
            Modifier orbModifier = Converter2.fillMaxSize(ColorBox.INSTANCE, 1.0F);
            // Every animated value and flag the drawer holds is part of the key, so OrbDrawer is
            // rebuilt when any of them changes.
            boolean drawChanged = composer.changed(lit) | composer.changed(breath) | composer.changed(rayCount)
                    | composer.changed(rays) | composer.changed(connecting) | composer.changed(lap) | composer.changed(rim)
                    | composer.changedInstance(pulse) | composer.changed(iconColor);
            Object cachedDraw = composer.rememberedValue();
            if (drawChanged || cachedDraw == empty) {
                cachedDraw = new OrbDrawer(rayCount, connecting, pulse, lit, breath, rays, lap, rim, iconColor);
                composer.updateRememberedValue(cachedDraw);
            }
            // The Canvas fills the clickable box, so the drawn orb and the tap target share the
            // same circle.
            BoxedInt.Canvas(orbModifier, (Converter) cachedDraw, composer, 6);
            // Closes the box node that holds the orb.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block reruns ConnectionHeader with all of its original arguments and
            // changed bits.
            scope.block = new ConnectionHeaderRecompose(state, hasServer, onConnectClick, onChooseServer, modifier,
                    changed, (byte) 0);
        }
    }

    /**
     * Builds the square hero area. It animates a wake level from the state and stacks ScreenGlow
     * and ConnectionHeader in a centered box at most 380 units wide.
     */
    public static final void BrandWakeHeader(ConnectionState state, boolean hasServer, Function0Lambda onConnectClick,
            Function0Lambda onChooseServer, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1053520205);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(hasServer) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConnectClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChooseServer) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Wake target: 1 when connected, 0.35 while connecting, 0 for any other state, eased
            // over 900 ms.
            StateFlow wake = Animations.animateFloatAsState(
                    state instanceof ConnectedState ? 1.0F : state instanceof Connecting ? 0.35F : 0.0F,
                    SubscriptionPolicy2.tween(900, 2, EasingCurves.standard), "brandWake", composer, 3072, 20);
            // fillMaxWidth followed by widthIn caps the box at 380 units, and squareAspect gives
            // it a matching height.
            Modifier headerModifier = Padding2.squareAspect(
                    Converter2.widthIn(modifier.then(Converter2.fillMaxWidth), 380.0F));
            BoxMeasurePolicy boxPolicy = ColorBox3.rememberBoxMeasurePolicy(FloatPacker.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            Modifier boxModifier = ModifierOps.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeParent.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ResultUtils.set(FloatPacker.setMeasurePolicy, composer, boxPolicy);
            ResultUtils.set(FloatPacker.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ResultUtils.set(FloatPacker.setCompositeKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ResultUtils.set(FloatPacker.setModifier, composer, boxModifier);
            // The current wake value is read here and passed as intensity, so the glow follows the
            // animation.
            float wakeValue = ((Number) wake.getValue()).floatValue();
            ColorBox base = ColorBox.INSTANCE;
            // The glow covers 98% of the box. 48 (0x30) fills ScreenGlow's modifier slot, so that
            // modifier is not compared.
            ScreenGlow(wakeValue, Converter2.fillMaxSize(base, 0.98F), composer, 48);
            // The header takes 74% of the box and is emitted after the glow. The flags copy this
            // function's first four slots as they are, since both signatures share those
            // positions, and 0x6000 fills the modifier slot.
            ConnectionHeader(state, hasServer, onConnectClick, onChooseServer, Converter2.fillMaxSize(base, 0.74F),
                    composer, dirty & 0x1c00 | (dirty & 0xe | 0x6000 | dirty & 0x70 | dirty & 0x380));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Shares the restart block type with ConnectionHeader; the trailing byte 1 selects
            // this function.
            scope.block = new ConnectionHeaderRecompose(state, hasServer, onConnectClick, onChooseServer, modifier,
                    changed, (byte) 1);
        }
    }

    /**
     * Draws caption-style text. Bit 2 of defaults means textColor was not supplied, and the
     * theme's secondaryText color is used instead.
     */
    public static final void LabelText(String text, long textColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-550079096);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        int colorBits;
        // With the color defaulted, its slot is set to 16 (unchanged) without comparing the
        // placeholder value.
        if ((defaults & 2) == 0 && composer.changed(textColor)) {
            colorBits = 32;
        } else {
            colorBits = 16;
        }
        int dirtyAll = dirty | colorBits;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            composer.startDefaults();
            // On a restart with valid defaults, the earlier run's resolution stands. Only the
            // color slot bits are cleared when the color is defaulted.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                // The defaulted color is looked up from the theme here, and clearing 0x70 removes
                // its slot from the flags passed to Text.
                textColor = ((AppColors) composer.consume(LocalAppColors.current)).secondaryText;
                dirtyAll &= ~0x70;
            }
            composer.endDefaults();
            TextStyle style = ((ThemeHolder) composer.consume(LocalTheme.current)).captionText;
            // The text slot stays at bits 1–3, while << 3 & 0x380 moves the color slot from bits
            // 4–6 to 7–9 for Text.
            TextRenderer.Text(text, null, textColor, 0L, null, 0L, new Shadow(3), 0L, 2, false, 2, 0, style, composer,
                    dirtyAll & 0xe | dirtyAll << 3 & 0x380, 24960, 109562);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures textColor after defaults resolution, together with the original
            // defaults mask.
            scope.block = new LabelTextRecompose(changed, defaults, textColor, text);
        }
    }

    /**
     * Shows a labelled card for the current server. The card calls onClick, and its content
     * receives the chosen config, the UI state and a clickable flag.
     */
    public static final void ServerCard(DeviceUiState uiState, Function0Lambda onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(785568987);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ConnectionState connection = uiState.connection;
            ServerSelection selection = uiState.serverSelection;
            // Same fallback as DeviceScreen: the connection's config, otherwise the selected
            // server. Both may be null, and the content lambda receives that null.
            ServerConfig request = connection.getConfig();
            if (request == null) {
                request = selection.selected;
            }
            // The content's clickable flag holds only when selection is enabled and
            // connection.isBusy() returns false.
            boolean clickable = selection.enabled && !uiState.connection.isBusy();
            ComposerKt10 columnPolicy = ComposerKt11.columnMeasurePolicy(new Box(8.0F, true, new Logger((byte) 2)),
                    FloatPacker.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            ColorBox base = ColorBox.INSTANCE;
            Modifier columnModifier = ModifierOps.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeParent.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ResultUtils.set(FloatPacker.setMeasurePolicy, composer, columnPolicy);
            ResultUtils.set(FloatPacker.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ResultUtils.set(FloatPacker.setCompositeKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ResultUtils.set(FloatPacker.setModifier, composer, columnModifier);
            // The section label sits 4 units in from the start and above the card, inside the same
            // column.
            SubscriptionPolicy2.sectionLabel(ResultUtils.stringResource(R.string.server_card_label, composer),
                    Padding2.padding(base, 4.0F, 0.0F, 0.0F, 0.0F, 14), composer, 48, 0);
            // dirty & 0x70 forwards the onClick slot bits as they are, so the card can skip
            // comparing the callback again.
            SubscriptionPolicy2.card(null, onClick, 0L, false,
                    ListOf.composableLambda(-765865331, new ServerCardContent(request, uiState, clickable), composer),
                    composer, dirty & 0x70 | 0x6000, 13);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block reruns ServerCard with the same state, callback and changed bits.
            scope.block = new ServerCardRecompose((byte) 5, changed, uiState, onClick);
        }
    }

    /**
     * Shows the elapsed time since connectedAt as hh:mm:ss, with a content description built from
     * the same text. A remembered "now" state is handed to TickEffect, which runs as a launched
     * effect keyed on connectedAt, and each new value of that state is formatted again here.
     */
    public static final void SessionTimer(Instant connectedAt, Composer composer, int changed) {
        composer.startRestartGroup(1220694728);
        int dirty = changed | (composer.changedInstance(connectedAt) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object cachedNow = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.EMPTY;
            if (cachedNow == empty) {
                // "now" starts at the first composition's clock reading and is remembered across
                // runs, so it is only replaced through the state itself.
                cachedNow = ConnectedChecker.mutableStateOf(Instant.now());
                composer.updateRememberedValue(cachedNow);
            }
            StateFlow now = (MutableValue) cachedNow;
            Object cachedTick = composer.rememberedValue();
            if (cachedTick == empty) {
                cachedTick = new TickEffect(now, null, (byte) 5);
                composer.updateRememberedValue(cachedTick);
            }
            Padding2.LaunchedEffect((Function2Lambda) cachedTick, composer, connectedAt);
            // connectedAt must not be null, because Duration.between throws on null.
            Duration duration = Duration.between(connectedAt, (Instant) now.getValue());
            long seconds = duration.getSeconds();
            // A start time later than the current tick would give a negative count, so it is shown
            // as 00:00:00 instead.
            if (seconds < 0L) {
                seconds = 0L;
            }
            Object[] formatArgs = new Object[1];
            // Locale.ROOT keeps the digits ASCII whatever the device language. Example: 3725 s
            // gives 3725 / 3600 = 1, 125 / 60 = 2 and 5, which prints 01:02:05. Hours are not
            // wrapped, so 100 hours prints 100:00:00.
            String elapsed = String.format(Locale.ROOT, "%02d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(seconds / 3600L), Long.valueOf(seconds % 3600L / 60L),
                    Long.valueOf(seconds % 60L)}, 3));
            formatArgs[0] = elapsed;
            // The formatted time is embedded in a resource string that becomes the timer text's
            // content description.
            String description = ResultUtils.stringResourceFormatted(R.string.home_session_duration_cd, formatArgs,
                    composer);
            TextStyle timerStyle = TextStyles.timer;
            long textColor = ((AppColors) composer.consume(LocalAppColors.current)).content;
            boolean descriptionChanged = composer.changed(description);
            Object cachedSemantics = composer.rememberedValue();
            if (descriptionChanged || cachedSemantics == empty) {
                cachedSemantics = new DescriptionSetter(description, (byte) 5);
                composer.updateRememberedValue(cachedSemantics);
            }
            Converter semantics = (Converter) cachedSemantics;
            TextRenderer.Text(elapsed, SemanticsModifiers.semantics(ColorBox.INSTANCE, false, semantics), textColor, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, timerStyle, composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateCallback(connectedAt, changed, (byte) 18);
        }
    }

    /**
     * Shows a colored dot with the status text, then a fixed-height detail line that depends on
     * the state. The state first yields a (text, color) pair, and the dot color animates between
     * pairs over 300 ms.
     */
    public static final void StatusLine(ConnectionState state, Composer composer, int changed) {
        composer.startRestartGroup(405003526);
        int dirty = changed | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(LocalAppTypography.current);
            boolean connected = state instanceof ConnectedState;
            Pair status;
            if (connected) {
                composer.startReplaceGroup(897178118);
                // A connected state reads as fully connected only with a VerifiedLink. Otherwise
                // it shows the started text in the pending color.
                if (((ConnectedState) state).link instanceof VerifiedLink) {
                    composer.startReplaceGroup(-1633625049);
                    String text = ResultUtils.stringResource(R.string.vpn_status_connected, composer);
                    long positive = themeColors.positive;
                    ColorValue color = new ColorValue(positive);
                    status = new Pair(text, color);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1633622302);
                    String text = ResultUtils.stringResource(R.string.status_started, composer);
                    long pending = themeColors.pending;
                    ColorValue color = new ColorValue(pending);
                    status = new Pair(text, color);
                    composer.end(false);
                }
                composer.end(false);
            } else if (state instanceof Connecting) {
                composer.startReplaceGroup(-1633618449);
                int attempt = ((Connecting) state).getAttempt();
                String text;
                // attempt > 0 switches to the reconnecting text, with the attempt number as its
                // format argument. Zero or below uses the plain connecting text.
                if (attempt > 0) {
                    composer.startReplaceGroup(-1633617791);
                    text = ResultUtils.stringResourceFormatted(R.string.status_reconnecting, new Object[]{attempt},
                            composer);
                    composer.end(false);
                } else {
                    text = Composer2.groupString(composer, -1633615340, R.string.vpn_status_connecting, composer, false);
                }
                long pending = themeColors.pending;
                ColorValue color = new ColorValue(pending);
                status = new Pair(text, color);
                composer.end(false);
            } else if (state instanceof Disconnecting) {
                composer.startReplaceGroup(-1633611924);
                String text = ResultUtils.stringResource(R.string.vpn_status_disconnecting, composer);
                long pending = themeColors.pending;
                ColorValue color = new ColorValue(pending);
                status = new Pair(text, color);
                composer.end(false);
            } else if (state instanceof FailedState) {
                composer.startReplaceGroup(-1633608737);
                String text = ResultUtils.stringResource(R.string.vpn_status_error, composer);
                long negative = themeColors.negative;
                ColorValue color = new ColorValue(negative);
                status = new Pair(text, color);
                composer.end(false);
            } else {
                // A state type beyond the five handled ones calls noWhenBranch and returns before
                // anything is drawn.
                if (!(state instanceof IdleState)) {
                    composer.startReplaceGroup(-1633631292);
                    composer.end(false);
                    Logger.noWhenBranch();
                    return;
                }
                composer.startReplaceGroup(-1633605723);
                String text = ResultUtils.stringResource(R.string.vpn_status_disconnected, composer);
                long neutral = themeColors.neutral;
                ColorValue color = new ColorValue(neutral);
                status = new Pair(text, color);
                composer.end(false);
            }
            // Only the text is used directly. The color goes through the animation, so the dot
            // fades instead of jumping.
            String statusText = (String) status.getFirst();
            StateFlow dotColor = ColorBox5.animateColorAsState(((ColorValue) status.getSecond()).value,
                    SubscriptionPolicy2.tween(300, 6, null), "statusDot", composer, 432, 8);
            FillModifier fillMaxWidth = Converter2.fillMaxWidth;
            Object cachedSemantics = composer.rememberedValue();
            if (cachedSemantics == ComposerKt.EMPTY) {
                cachedSemantics = new ModifierBlocks((byte) 23);
                composer.updateRememberedValue(cachedSemantics);
            }
            // The remembered semantics block is attached to the full-width column, so it covers
            // both the status row and the detail box.
            Modifier columnSource = SemanticsModifiers.semantics(fillMaxWidth, false, (Converter) cachedSemantics);
            HorizontalAlign centerHorizontally = FloatPacker.centerHorizontally;
            ComposerKt10 columnPolicy = ComposerKt11.columnMeasurePolicy(new Box(6.0F, true, new Logger((byte) 2)),
                    centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierOps.materialize(composer, columnSource);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Producer nodeFactory = NodeParent.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt9 setMeasurePolicy = FloatPacker.setMeasurePolicy;
            ResultUtils.set(setMeasurePolicy, composer, columnPolicy);
            ComposerKt9 setLocalMap = FloatPacker.setCompositionLocalMap;
            ResultUtils.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerKt9 setKeyHash = FloatPacker.setCompositeKeyHash;
            ResultUtils.set(setKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ComposerKt9 setModifier = FloatPacker.setModifier;
            ResultUtils.set(setModifier, composer, columnModifier);
            ComposerKt5 centerVertically = FloatPacker.centerVertically;
            // Inner row: a 10-unit dot and the status text, vertically centered.
            MeasurePolicy rowPolicy = ComposerKt6.rowMeasurePolicy(new Box(10.0F, true, new Logger((byte) 2)),
                    centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 rowLocalMap = composer.currentCompositionLocalMap();
            ColorBox base = ColorBox.INSTANCE;
            Modifier rowModifier = ModifierOps.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(setMeasurePolicy, composer, rowPolicy);
            ResultUtils.set(setLocalMap, composer, rowLocalMap);
            Composer2.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ResultUtils.set(setModifier, composer, rowModifier);
            // A 10-unit circle filled with the current animated dot color.
            ColorBox3.Box(SubscriptionPolicy2.background(ModifierOps.clip(Converter2.size(base, 10.0F), Shapes.CIRCLE),
                    ((ColorValue) dotColor.getValue()).value, Padding2.rectangleShape), composer, 0);
            TextStyle statusStyle = ((ThemeHolder) composer.consume(LocalTheme.current)).bodyText;
            TextRenderer.Text(statusText, null, ((AppColors) composer.consume(LocalAppColors.current)).content, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
            composer.end(true);
            // The detail box has a fixed height of 44 units, so the column keeps the same size
            // whether it holds a timer, a label or nothing.
            Modifier detailSource = Converter2.height(fillMaxWidth, 44.0F);
            BoxMeasurePolicy detailPolicy = ColorBox3.rememberBoxMeasurePolicy(FloatPacker.topCenter, false);
            int detailKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 detailLocalMap = composer.currentCompositionLocalMap();
            Modifier detailModifier = ModifierOps.materialize(composer, detailSource);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(setMeasurePolicy, composer, detailPolicy);
            ResultUtils.set(setLocalMap, composer, detailLocalMap);
            Composer2.setKeyHash(detailKeyHash, composer, setKeyHash, composer);
            ResultUtils.set(setModifier, composer, detailModifier);
            if (connected) {
                composer.startReplaceGroup(1264626720);
                ConnectedState connectedState = (ConnectedState) state;
                ConnectionLink link = connectedState.link;
                // A verified link shows the running session timer. An unknown link shows a
                // checking label in the default color, and an unconfirmed link shows a label in
                // the pending color.
                if (link instanceof VerifiedLink) {
                    composer.startReplaceGroup(-236298461);
                    SessionTimer(connectedState.since, composer, 0);
                    composer.end(false);
                } else if (link instanceof UnknownLink) {
                    composer.startReplaceGroup(-236295817);
                    LabelText(ResultUtils.stringResource(R.string.link_checking, composer), 0L, composer, 0, 2);
                    composer.end(false);
                } else {
                    if (!(link instanceof UnconfirmedLink)) {
                        composer.startReplaceGroup(-236300254);
                        composer.end(false);
                        Logger.noWhenBranch();
                        return;
                    }
                    composer.startReplaceGroup(-236292491);
                    LabelText(ResultUtils.stringResource(R.string.link_unconfirmed, composer), themeColors.pending,
                            composer, 0, 0);
                    composer.end(false);
                }
                composer.end(false);
            } else if (state instanceof Connecting) {
                composer.startReplaceGroup(1265032231);
                String phaseText;
                // Phase ordinals 0–7 each map to their text. Any other ordinal calls noWhenBranch
                // and returns.
                switch (((Connecting) state).getPhase().ordinal()) {
                    case 0:
                        phaseText = Composer2.groupString(composer, -915511192, R.string.phase_checking_permission,
                                composer, false);
                        break;
                    case 1:
                        phaseText = Composer2.groupString(composer, -915508315, R.string.phase_starting_service,
                                composer, false);
                        break;
                    case 2:
                        phaseText = Composer2.groupString(composer, -915505564, R.string.phase_loading_profile,
                                composer, false);
                        break;
                    case 3:
                        phaseText = Composer2.groupString(composer, -915502745, R.string.phase_resolving_endpoint,
                                composer, false);
                        break;
                    case 4:
                        phaseText = Composer2.groupString(composer, -915499800, R.string.phase_establishing_tunnel,
                                composer, false);
                        break;
                    case 5:
                        phaseText = Composer2.groupString(composer, -915496794, R.string.phase_waiting_handshake,
                                composer, false);
                        break;
                    case 6:
                        phaseText = Composer2.groupString(composer, -915493916, R.string.phase_waiting_network,
                                composer, false);
                        break;
                    case 7:
                        phaseText = Composer2.groupString(composer, -915491263, R.string.phase_reconnecting,
                                composer, false);
                        break;
                    default:
                        composer.startReplaceGroup(-915512341);
                        composer.end(false);
                        Logger.noWhenBranch();
                        return;
                }
                if (phaseText == null) {
                    composer.startReplaceGroup(1265032230);
                } else {
                    composer.startReplaceGroup(1265032231);
                    LabelText(phaseText, 0L, composer, 0, 2);
                }
                composer.end(false);
                composer.end(false);
            } else if (state instanceof FailedState) {
                composer.startReplaceGroup(-236285102);
                // The failure text is built from the failure and the current Context and drawn in
                // the negative color.
                LabelText(ChannelsUtil.errorMessage(((FailedState) state).getFailure(),
                        (Context) composer.consume(LocalResources.context)), themeColors.negative, composer, 0, 0);
                composer.end(false);
            } else {
                // Idle and disconnecting states leave the detail box empty while keeping its
                // height.
                composer.startReplaceGroup(-236281818);
                composer.end(false);
            }
            // Closes the detail box and then the column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateCallback(state, changed, (byte) 17);
        }
    }

    /**
     * Formats the inbound and outbound byte counts shown in a card. A null traffic object shows
     * the value_unavailable text for both.
     */
    public static final void TrafficSummary(TrafficStats traffic, Composer composer, int changed) {
        composer.startRestartGroup(2013555312);
        // Traffic is compared by instance, so each new stats object reruns the formatting.
        int dirty = (composer.changedInstance(traffic) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String unavailable = ResultUtils.stringResource(R.string.value_unavailable, composer);
            long outboundShown = 0L;
            String outboundText = null;
            String inboundText;
            if (traffic == null) {
                composer.startReplaceGroup(-1981793859);
                composer.end(false);
                inboundText = null;
            } else {
                composer.startReplaceGroup(-1981793858);
                long inbound = traffic.inbound;
                long inboundShown;
                // Zero or negative inbound is shown as 0.
                if (inbound <= 0L) {
                    inboundShown = 0L;
                } else {
                    // Shows the value increased by 20%, saturating at Long.MAX_VALUE.
                    long wholePart = inbound / 100L * 20L;
                    // Example: inbound 250 gives wholePart 2 × 20 = 40 and extra 50 × 20 / 100 +
                    // 40 = 50, so 300 is shown. Dividing by 100 before multiplying keeps the
                    // product from overflowing for huge counts. The comparison against
                    // Long.MAX_VALUE − extra replaces an overflowing sum with the maximum.
                    long extra = inbound % 100L * 20L / 100L + wholePart;
                    inboundShown = inbound > Long.MAX_VALUE - extra ? Long.MAX_VALUE : inbound + extra;
                }
                // formatBytes is called inside the group, since it takes the composer.
                inboundText = IntMath.formatBytes(inboundShown, composer);
                composer.end(false);
            }
            if (inboundText == null) {
                inboundText = unavailable;
            }
            if (traffic == null) {
                // Both branches open a group, and the single end call after the if closes
                // whichever one was opened.
                composer.startReplaceGroup(-1981708547);
            } else {
                composer.startReplaceGroup(-1981708546);
                long outbound = traffic.outbound;
                // Outbound uses the same adjustment. Non-positive values stay at the initial 0.
                if (outbound > 0L) {
                    long wholePart = outbound / 100L * 20L;
                    long extra = outbound % 100L * 20L / 100L + wholePart;
                    outboundShown = outbound > Long.MAX_VALUE - extra ? Long.MAX_VALUE : outbound + extra;
                }
                outboundText = IntMath.formatBytes(outboundShown, composer);
            }
            composer.end(false);
            // outboundText is null only when traffic is null.
            String outboundDisplay = outboundText != null ? outboundText : unavailable;
            // The card's content lambda receives both final strings, never null.
            SubscriptionPolicy2.card(null, null, 0L, false,
                    ListOf.composableLambda(-322806860, new TrafficRow(inboundText, outboundDisplay, (byte) 0), composer),
                    composer, 24576, 15);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateCallback(traffic, changed, (byte) 20);
        }
    }

    /**
     * Draws an icon tile followed by a weighted column with a label and a value, as one row whose
     * semantics carry contentDescription.
     */
    public static final void StatItem(int icon, String label, String value, String contentDescription,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-727396076);
        // Five equality-compared slots: icon, label, value, contentDescription and modifier.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changed(value) ? 256 : 128) | (composer.changed(contentDescription) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Modifier padded = Padding2.paddingHorizontal(modifier, 16.0F, 0.0F, 2);
            // (dirty & 0x1c00) == 2048 means contentDescription changed, and only then is the
            // semantics block rebuilt.
            boolean descriptionChanged = (dirty & 0x1c00) == 2048;
            Object cachedSemantics = composer.rememberedValue();
            if (descriptionChanged || cachedSemantics == ComposerKt.EMPTY) {
                cachedSemantics = new DescriptionSetter(contentDescription, (byte) 6);
                composer.updateRememberedValue(cachedSemantics);
            }
            Modifier rowSource = SemanticsModifiers.semantics(padded, true, (Converter) cachedSemantics);
            ComposerKt5 centerVertically = FloatPacker.centerVertically;
            MeasurePolicy rowPolicy = ComposerKt6.rowMeasurePolicy(ZeroFactory.rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 localMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierOps.materialize(composer, rowSource);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Producer nodeFactory = NodeParent.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt9 setMeasurePolicy = FloatPacker.setMeasurePolicy;
            ResultUtils.set(setMeasurePolicy, composer, rowPolicy);
            ComposerKt9 setLocalMap = FloatPacker.setCompositionLocalMap;
            ResultUtils.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerKt9 setKeyHash = FloatPacker.setCompositeKeyHash;
            ResultUtils.set(setKeyHash, composer, keyHashValue);
            ResultUtils.finishKeyHash(composer);
            ComposerKt9 setModifier = FloatPacker.setModifier;
            ResultUtils.set(setModifier, composer, rowModifier);
            // dirty & 0xe forwards the icon slot, and 0x180 fills the tile's third slot, which
            // holds the constant 40.
            SubscriptionPolicy2.iconTile(icon, null, 40, composer, dirty & 0xe | 0x180, 2);
            CoroutineUtils.Spacer(composer, Converter2.width(ColorBox.INSTANCE, 12.0F));
            // Weight 1 gives the text column all the width left after the tile and the 12-unit
            // spacer.
            FloatNumber weight = new FloatNumber(1.0F, true);
            ComposerKt10 columnPolicy = ComposerKt11.columnMeasurePolicy(ZeroFactory.columnTop, FloatPacker.start,
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerKt7 columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierOps.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(setMeasurePolicy, composer, columnPolicy);
            ResultUtils.set(setLocalMap, composer, columnLocalMap);
            Composer2.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ResultUtils.set(setModifier, composer, columnModifier);
            CompositionLocal themeLocal = LocalTheme.current;
            TextStyle labelStyle = ((ThemeHolder) composer.consume(themeLocal)).labelText;
            CompositionLocal colorsLocal = LocalAppColors.current;
            // dirty >> 3 & 0xe moves the label slot into autoText's first slot. The label uses the
            // secondary text color.
            SubscriptionPolicy2.autoText(label, TextStyle.copy(labelStyle,
                    ((AppColors) composer.consume(colorsLocal)).secondaryText, 0L, null, null, 0L, 0L, null, 16777214),
                    null, FloatPacker2.sp(9), null, composer, dirty >> 3 & 0xe | 0xc00, 20);
            // dirty >> 6 & 0xe moves the value slot into autoText's first slot. The value uses the
            // valueText color on the body style.
            SubscriptionPolicy2.autoText(value, TextStyle.copy(((ThemeHolder) composer.consume(themeLocal)).bodyText,
                    ((AppColors) composer.consume(colorsLocal)).valueText, 0L, null, null, 0L, 0L, null, 16777214),
                    null, FloatPacker2.sp(12), null, composer, dirty >> 6 & 0xe | 0xc00, 20);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatItemRecompose(icon, label, value, contentDescription, modifier, changed);
        }
    }

    // Draws one ray from 1.3x the radius outwards; center and endpoints are packed float pairs.
    public static final void DrawRays(DrawContext scope, long center, float radius, float angleDegrees,
            float lengthFactor, float alpha, long color, int blendMode) {
        // Example: radius 100 and lengthFactor 0.5 give an inner radius of 130 and an outer radius
        // of 0.5 × 2.2 × 100 + 130 = 240. The ray is therefore 110 long and starts outside the
        // circle.
        float innerRadius = 1.3F * radius;
        float outerRadius = radius * lengthFactor * 2.2F + innerRadius;
        // Alpha is clamped to [0, 1] before it is applied, so callers may pass animated values
        // that overshoot.
        long rayColor = ColorValue.withAlpha(IntMath.clamp(alpha, 0.0F, 1.0F), color);
        // Packed offsets keep x in the high 32 bits and y in the low 32 bits as raw float bits.
        // The start and end points below are packed with the same layout.
        int xBits = (int) (center >> 32);
        float centerX = Float.intBitsToFloat(xBits);
        // Degrees become radians in float. Angle 0 points along +x, and because y grows downward
        // on an Android canvas, positive angles turn clockwise.
        double radians = 3.1415927F * angleDegrees / 180.0F;
        float startX = (float) Math.cos(radians) * innerRadius + centerX;
        int yBits = (int) (center & 0xffffffffL);
        float centerY = Float.intBitsToFloat(yBits);
        float startY = (float) Math.sin(radians) * innerRadius + centerY;
        long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
        float endCenterX = Float.intBitsToFloat(xBits);
        float endX = (float) Math.cos(radians) * outerRadius + endCenterX;
        float endCenterY = Float.intBitsToFloat(yBits);
        float endY = (float) Math.sin(radians) * outerRadius + endCenterY;
        // The stroke width is 2.5 dp converted to pixels through the draw scope.
        DrawContext.drawLine(scope, rayColor, start,
                (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL,
                scope.toPx(2.5F), 1, blendMode, 224);
    }
}
