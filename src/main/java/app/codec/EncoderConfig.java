/*
 * Fills an EncoderRegistry with pairs of a key class and the shared INSTANCE of the encoder for
 * that class, and also acts as a Transform whose apply hands back its input cast to byte[].
 * configure reads none of the object's own state, so every EncoderConfig, whatever its level,
 * registers the same 141 pairs in the same source order. The class also holds three level
 * constants built when the class loads, plus one shared instance of level 0 that is created lazily
 * behind the synchronized ensureInstance. Twenty-one keys map to ThrowerChain encoders, whose
 * encode throws for every value, so those types cannot be encoded through these entries.
 */
package app.codec;

import app.registration.EncoderRegistry;
import app.transport.Transform;

public final class EncoderConfig implements Transform {
    /**
     * Null until ensureInstance first runs. In the shown code it is assigned only there, always
     * with level 0, and it is never reset.
     */
    public static EncoderConfig instance;

    /**
     * These are three distinct objects created during class initialization. A reference comparison
     * against one of them matches only that exact object, not a separately built new
     * EncoderConfig(2).
     */
    public static final EncoderConfig LEVEL_1 = new EncoderConfig(1);
    public static final EncoderConfig LEVEL_2 = new EncoderConfig(2);
    public static final EncoderConfig LEVEL_3 = new EncoderConfig(3);
    /**
     * Set once by the constructor with no range check, so any int is accepted. apply switches on
     * it but returns the same thing for every value.
     */
    public final int level;

    public EncoderConfig(int level) {
        this.level = level;
    }

    /**
     * Synchronized on the EncoderConfig class, so concurrent first callers create at most one
     * object. Once instance is non-null, later calls change nothing.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new EncoderConfig(0);
        }
    }

    /**
     * Each call passes a key class and an already-built encoder singleton. Reading an encoder's
     * INSTANCE initializes that encoder class on first use, so its static block runs here. An
     * exception thrown there would stop configure partway, with the earlier entries already
     * registered. A null registry fails with NullPointerException on the first call. No key class
     * appears twice, so the registry's handling of duplicates is never reached from this method.
     */
    public void configure(EncoderRegistry registry) {
        // Most keys map to the encoder with the matching name. The entries that differ are noted
        // where they occur.
        registry.register(AlderRecord.class, AlderEncoder.INSTANCE);
        registry.register(BirchRecord.class, BirchEncoder.INSTANCE);
        registry.register(CedarRecord.class, CedarEncoder.INSTANCE);
        registry.register(CypressRecord.class, CypressEncoder.INSTANCE);
        registry.register(ElmRecord.class, ElmEncoder.INSTANCE);
        registry.register(FirRecord.class, FirEncoder.INSTANCE);
        registry.register(HemlockRecord.class, HemlockEncoder.INSTANCE);
        registry.register(JuniperRecord.class, JuniperEncoder.INSTANCE);
        registry.register(LarchRecord.class, LarchEncoder.INSTANCE);
        registry.register(LindenRecord.class, LindenEncoder.INSTANCE);
        registry.register(MapleRecord.class, MapleEncoder.INSTANCE);
        registry.register(OakRecord.class, OakEncoder.INSTANCE);
        registry.register(PineRecord.class, PineEncoder.INSTANCE);
        // PoplarRecord goes to ThrowerChainFiveE rather than a matching encoder, and that
        // encoder's encode throws on every value.
        registry.register(PoplarRecord.class, ThrowerChainFiveE.INSTANCE);
        registry.register(SpruceRecord.class, SpruceEncoder.INSTANCE);
        // SycamoreRecord maps to ThrowerChainFiveD, which always throws.
        registry.register(SycamoreRecord.class, ThrowerChainFiveD.INSTANCE);
        registry.register(YewRecord.class, YewEncoder.INSTANCE);
        registry.register(AcaciaRecord.class, AcaciaEncoder.INSTANCE);
        registry.register(BaobabRecord.class, BaobabEncoder.INSTANCE);
        registry.register(ChestnutRecord.class, ChestnutEncoder.INSTANCE);
        registry.register(EbonyRecord.class, EbonyEncoder.INSTANCE);
        registry.register(WalnutRecord.class, WalnutEncoder.INSTANCE);
        // HickoryRecord maps to ThrowerChainOneD, which always throws.
        registry.register(HickoryRecord.class, ThrowerChainOneD.INSTANCE);
        registry.register(MagnoliaRecord.class, MagnoliaEncoder.INSTANCE);
        registry.register(FinchRecord.class, FinchEncoder.INSTANCE);
        registry.register(HeronRecord.class, HeronEncoder.INSTANCE);
        registry.register(KestrelRecord.class, KestrelEncoder.INSTANCE);
        // EmptyBaseT is abstract, so no object can have exactly this class. How this key matches
        // values is decided inside EncoderRegistry.
        registry.register(EmptyBaseT.class, EmptyBaseTEncoder.INSTANCE);
        // LarkRecord, MagpieRecord and OspreyRecord map to ThrowerChainFiveC, ThrowerChainFourF
        // and ThrowerChainFourE, all of which throw for every value.
        registry.register(LarkRecord.class, ThrowerChainFiveC.INSTANCE);
        registry.register(MagpieRecord.class, ThrowerChainFourF.INSTANCE);
        registry.register(OspreyRecord.class, ThrowerChainFourE.INSTANCE);
        registry.register(PloverRecord.class, PloverEncoder.INSTANCE);
        registry.register(RavenRecord.class, RavenEncoder.INSTANCE);
        registry.register(SparrowRecord.class, SparrowEncoder.INSTANCE);
        registry.register(TernRecord.class, TernEncoder.INSTANCE);
        registry.register(ThrushRecord.class, ThrushEncoder.INSTANCE);
        registry.register(WrenRecord.class, WrenEncoder.INSTANCE);
        registry.register(FalconRecord.class, FalconEncoder.INSTANCE);
        registry.register(EmptyBaseR.class, EmptyBaseREncoder.INSTANCE);
        registry.register(EgretRecord.class, EgretEncoder.INSTANCE);
        registry.register(CraneRecord.class, CraneEncoder.INSTANCE);
        registry.register(DoveRecord.class, DoveEncoder.INSTANCE);
        registry.register(EmptyBaseP.class, EmptyBasePEncoder.INSTANCE);
        registry.register(EagleRecord.class, EagleEncoder.INSTANCE);
        // This entry and the next four (GullRecord, HawkRecord, IbisRecord, KiteRecord) map to
        // ThrowerChain encoders that throw for every value.
        registry.register(EmptyBaseS.class, ThrowerChainTwoP.INSTANCE);
        registry.register(GullRecord.class, ThrowerChainTwoU.INSTANCE);
        registry.register(HawkRecord.class, ThrowerChainOneF.INSTANCE);
        registry.register(IbisRecord.class, ThrowerChainFourD.INSTANCE);
        registry.register(KiteRecord.class, ThrowerChainTwoR.INSTANCE);
        registry.register(OwlRecord.class, OwlEncoder.INSTANCE);
        registry.register(PelicanRecord.class, PelicanEncoder.INSTANCE);
        registry.register(QuailRecord.class, QuailEncoder.INSTANCE);
        registry.register(SwanRecord.class, SwanEncoder.INSTANCE);
        registry.register(WarblerRecord.class, WarblerEncoder.INSTANCE);
        registry.register(StorkRecord.class, StorkEncoder.INSTANCE);
        registry.register(PuffinRecord.class, PuffinEncoder.INSTANCE);
        registry.register(WagtailRecord.class, WagtailEncoder.INSTANCE);
        registry.register(AgateRecord.class, AgateEncoder.INSTANCE);
        registry.register(GneissRecord.class, GneissEncoder.INSTANCE);
        registry.register(BasaltRecord.class, BasaltEncoder.INSTANCE);
        registry.register(ChalkRecord.class, ChalkEncoder.INSTANCE);
        registry.register(CobaltRecord.class, CobaltEncoder.INSTANCE);
        registry.register(CoralRecord.class, CoralEncoder.INSTANCE);
        registry.register(FlintRecord.class, FlintEncoder.INSTANCE);
        registry.register(GarnetRecord.class, GarnetEncoder.INSTANCE);
        registry.register(GraniteRecord.class, GraniteEncoder.INSTANCE);
        // MarbleRecord and OnyxRecord map to ThrowerChainTwoQ and ThrowerChainFiveF, which always
        // throw.
        registry.register(MarbleRecord.class, ThrowerChainTwoQ.INSTANCE);
        registry.register(OnyxRecord.class, ThrowerChainFiveF.INSTANCE);
        registry.register(QuartzRecord.class, QuartzEncoder.INSTANCE);
        registry.register(SlateRecord.class, SlateEncoder.INSTANCE);
        registry.register(TopazRecord.class, TopazEncoder.INSTANCE);
        registry.register(ZirconRecord.class, ZirconEncoder.INSTANCE);
        registry.register(ObsidianRecord.class, ObsidianEncoder.INSTANCE);
        registry.register(MicaRecord.class, MicaEncoder.INSTANCE);
        registry.register(GypsumRecord.class, GypsumEncoder.INSTANCE);
        registry.register(FeldsparRecord.class, FeldsparEncoder.INSTANCE);
        registry.register(ShaleRecord.class, ShaleEncoder.INSTANCE);
        registry.register(TalcRecord.class, TalcEncoder.INSTANCE);
        registry.register(SapphireRecord.class, SapphireEncoder.INSTANCE);
        registry.register(PyriteRecord.class, PyriteEncoder.INSTANCE);
        registry.register(MalachiteRecord.class, MalachiteEncoder.INSTANCE);
        registry.register(EmptyBaseU.class, EmptyBaseUEncoder.INSTANCE);
        registry.register(CloverRecord.class, CloverEncoder.INSTANCE);
        registry.register(FernRecord.class, FernEncoder.INSTANCE);
        // LotusRecord maps to ThrowerChainSevenA, which always throws.
        registry.register(LotusRecord.class, ThrowerChainSevenA.INSTANCE);
        registry.register(OrchidRecord.class, OrchidEncoder.INSTANCE);
        registry.register(ThistleRecord.class, ThistleEncoder.INSTANCE);
        registry.register(TulipRecord.class, TulipEncoder.INSTANCE);
        registry.register(YarrowRecord.class, YarrowEncoder.INSTANCE);
        registry.register(LilacRecord.class, LilacEncoder.INSTANCE);
        registry.register(PeonyRecord.class, PeonyEncoder.INSTANCE);
        // MossRecord maps to ThrowerChainTwoT, which always throws.
        registry.register(MossRecord.class, ThrowerChainTwoT.INSTANCE);
        registry.register(ReedRecord.class, ReedEncoder.INSTANCE);
        registry.register(SorrelRecord.class, SorrelEncoder.INSTANCE);
        registry.register(TansyRecord.class, TansyEncoder.INSTANCE);
        registry.register(AnvilRecord.class, AnvilEncoder.INSTANCE);
        registry.register(BeaconRecord.class, BeaconEncoder.INSTANCE);
        registry.register(BridgeRecord.class, BridgeEncoder.INSTANCE);
        registry.register(CanalRecord.class, CanalEncoder.INSTANCE);
        registry.register(CliffRecord.class, CliffEncoder.INSTANCE);
        registry.register(DeltaRecord.class, DeltaEncoder.INSTANCE);
        registry.register(EmptyBaseO.class, EmptyBaseOEncoder.INSTANCE);
        registry.register(DuneRecord.class, DuneEncoder.INSTANCE);
        registry.register(EstuaryRecord.class, EstuaryEncoder.INSTANCE);
        registry.register(FjordRecord.class, FjordEncoder.INSTANCE);
        registry.register(GlacierRecord.class, GlacierEncoder.INSTANCE);
        registry.register(GorgeRecord.class, GorgeEncoder.INSTANCE);
        // EmptyBaseQ maps to ThrowerChainOneE, which always throws.
        registry.register(EmptyBaseQ.class, ThrowerChainOneE.INSTANCE);
        registry.register(HarborRecord.class, HarborEncoder.INSTANCE);
        registry.register(InletRecord.class, InletEncoder.INSTANCE);
        registry.register(IslandRecord.class, IslandEncoder.INSTANCE);
        registry.register(LagoonRecord.class, LagoonEncoder.INSTANCE);
        registry.register(MesaRecord.class, MesaEncoder.INSTANCE);
        // This entry and the next four, including the IndexChecks key, map to ThrowerChain
        // encoders that throw for every value.
        registry.register(PlateauRecord.class, ThrowerChainOneG.INSTANCE);
        registry.register(PrairieRecord.class, ThrowerChainTwoV.INSTANCE);
        registry.register(RidgeRecord.class, ThrowerChainTwoS.INSTANCE);
        // IndexChecks is the only key in this list that is neither a Record type nor an EmptyBase
        // type.
        registry.register(IndexChecks.class, ThrowerChainFourC.INSTANCE);
        registry.register(SummitRecord.class, ThrowerChainTwoO.INSTANCE);
        registry.register(TundraRecord.class, TundraEncoder.INSTANCE);
        registry.register(ValleyRecord.class, ValleyEncoder.INSTANCE);
        registry.register(CraterRecord.class, CraterEncoder.INSTANCE);
        registry.register(CanyonRecord.class, CanyonEncoder.INSTANCE);
        registry.register(GeyserRecord.class, GeyserEncoder.INSTANCE);
        registry.register(MarshRecord.class, MarshEncoder.INSTANCE);
        registry.register(MeadowRecord.class, MeadowEncoder.INSTANCE);
        registry.register(ReefRecord.class, ReefEncoder.INSTANCE);
        registry.register(AltairRecord.class, AltairEncoder.INSTANCE);
        registry.register(AntaresRecord.class, AntaresEncoder.INSTANCE);
        registry.register(ArcturusRecord.class, ArcturusEncoder.INSTANCE);
        registry.register(CapellaRecord.class, CapellaEncoder.INSTANCE);
        registry.register(DenebRecord.class, DenebEncoder.INSTANCE);
        registry.register(PolarisRecord.class, PolarisEncoder.INSTANCE);
        registry.register(RigelRecord.class, RigelEncoder.INSTANCE);
        registry.register(SiriusRecord.class, SiriusEncoder.INSTANCE);
        registry.register(VegaRecord.class, VegaEncoder.INSTANCE);
        registry.register(SpicaRecord.class, SpicaEncoder.INSTANCE);
        registry.register(RegulusRecord.class, RegulusEncoder.INSTANCE);
        registry.register(AldebaranRecord.class, AldebaranEncoder.INSTANCE);
        registry.register(ProcyonRecord.class, ProcyonEncoder.INSTANCE);
        registry.register(CanopusRecord.class, CanopusEncoder.INSTANCE);
        registry.register(LanternRecord.class, LanternEncoder.INSTANCE);
    }

    // Passes the encoded bytes through unchanged.
    @Override
    public Object apply(Object obj) {
        // Both branches cast the argument to byte[] and return that same reference, so the result
        // does not depend on level. A non-null argument of any other type throws
        // ClassCastException, and null passes through as null.
        switch (level) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }
}
