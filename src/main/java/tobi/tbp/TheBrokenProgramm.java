/*
 * Mod entry point that declares deferred registers for entity types, sounds and items, plus the
 * holders other classes use. The constructor attaches game-bus listeners for player ticks,
 * logouts, deaths, server ticks and server stop. It also attaches mod-bus listeners for payload
 * registration, entity attributes, spawn placement and creative tab contents. Registries are
 * attached to the mod bus in the constructor, and holder get() calls inside listeners run after
 * registration.
 */
package tobi.tbp;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import tobi.tbp.entity.WiresentityEntity;
import tobi.tbp.item.SignalDetectorItem;
import tobi.tbp.network.ChaseStatePayload;
import tobi.tbp.network.DeathScarePayload;

@Mod(TheBrokenProgramm.MODID)
public final class TheBrokenProgramm {
    /**
     * Namespace for every registry entry, the sound event locations and the entity type's build
     * id.
     */
    public static final String MODID = "thebrokenprogramm";
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, MODID);
    /**
     * Sound location paths match their registry names.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> CHASE_START = SOUNDS.register("chase_start", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "chase_start")));
    public static final DeferredHolder<SoundEvent, SoundEvent> DEATH_SCARE = SOUNDS.register("death_scare", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "death_scare")));
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    /**
     * Hitbox is 1.5 wide by 4.5 tall; clients track it within 12 chunks and receive updates every
     * 3 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WiresentityEntity>> WIRES = ENTITIES.register("wiresentity", () -> EntityType.Builder.of(WiresentityEntity::new, MobCategory.MONSTER).sized(1.5F, 4.5F).clientTrackingRange(12).updateInterval(3).build(MODID + ":wiresentity"));
    /**
     * Takes the entity holder rather than the type, and the two colors are the egg's base and spot
     * colors.
     */
    public static final DeferredItem<Item> WIRES_EGG = ITEMS.register("wires_spawn_egg", () -> new DeferredSpawnEggItem(WIRES, 0x11141A, 0x9CA9A5, new Item.Properties()));
    public static final DeferredItem<Item> SIGNAL_DETECTOR = ITEMS.register("signal_detector", () -> new SignalDetectorItem(new Item.Properties().stacksTo(1)));

    public TheBrokenProgramm(IEventBus bus, ModContainer container) {
        // HorrorDirector and ChaseCoordinator both listen to the same player tick event.
        NeoForge.EVENT_BUS.addListener(HorrorDirector::tick);
        NeoForge.EVENT_BUS.addListener(ChaseCoordinator::tick);
        NeoForge.EVENT_BUS.addListener(ChaseCoordinator::logout);
        // Stopping the server clears the chase map so no player state carries into the next server
        // run.
        NeoForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> ChaseCoordinator.stop());
        bus.addListener(ChaseStatePayload::register);
        bus.addListener(DeathScarePayload::register);
        // Lowest priority with canceled events excluded runs after other handlers, and onDeath
        // checks cancellation again itself.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, DeathScareCoordinator::onDeath);
        NeoForge.EVENT_BUS.addListener(DeathScareCoordinator::tick);
        NeoForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> DeathScareCoordinator.stop());
        // The registers create nothing until they are attached to the mod bus, and later holder
        // get() calls depend on this.
        SOUNDS.register(bus); ENTITIES.register(bus); ITEMS.register(bus);
        // Registered as a common config, so HorrorConfig values are available on both sides.
        container.registerConfig(ModConfig.Type.COMMON, HorrorConfig.SPEC);
        bus.addListener(this::attributes);
        bus.addListener(this::spawns);
        // Uses two independent checks, so each item goes only into its own tab.
        bus.addListener((BuildCreativeModeTabContentsEvent event) -> { if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) event.accept(WIRES_EGG.get()); if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) event.accept(SIGNAL_DETECTOR.get()); });
    }

    /**
     * A living entity type needs its attributes registered here before it can be spawned.
     */
    private void attributes(EntityAttributeCreationEvent event) { event.put(WIRES.get(), WiresentityEntity.createAttributes().build()); }
    /**
     * REPLACE overrides any existing placement entry; ground placement uses the same heightmap the
     * director samples, with canSpawn as the extra predicate.
     */
    private void spawns(RegisterSpawnPlacementsEvent event) { event.register(WIRES.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WiresentityEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE); }
}
