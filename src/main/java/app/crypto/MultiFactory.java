/*
 * Packs several unrelated roles into one class whose four fields mean different things depending
 * on the constructor used: an HMAC pseudo-random function, a navigation graph's destination
 * lookup, a navigation entry's saved state, a channel record and a camera dependency factory. Each
 * method casts the fields to the types that one constructor stores. compute needs the
 * algorithm-and-key constructor, findDestination and findBestMatch need the NavGraph one, and get
 * needs the one taking a ContextHolder. On an instance built any other way those casts do not
 * hold.
 */
package app.crypto;

import app.support.BundleFactory;
import app.support.BundleReader;
import app.support.Logger;
import app.support.MissingKeys;
import app.support.NullChecks;
import app.tasks.TaskFunction;
import app.ui2.AddInstallmentBinding;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import base.LazyValue;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import capture.CaptureDefaults;
import capture.FlashStrategy;
import capture.GraphStateSource;
import capture.SurfacePolicy;
import capture.TorchCorrectionFlow;

import channelimpl.ChannelState;
import channels.ChannelSource;

import collection.IntKeyedArray;

import compat.ProgressCoroutine;

import coroutines.BankAccountDeleteCoroutine;

import deeplink.ItemFlow;

import di.CameraComponent;
import di.ContextHolder;
import di.GraphCallback;
import di.GraphModule;
import di.ThemeResolver;

import fips.StringUtils;

import flash.TorchFlashStrategy;

import inject.Provider;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


import metadata.CameraMetadataInfo;
import metadata.CameraMetadataInfoCompanion;
import metadata.ConfigHandle;

import navigation.BackStackEntry;
import navigation.FragmentSaleInvoicesBinding;
import navigation.NavDestination;
import navigation.NavGraph;

import navstate.EntryState;

import pipe.CameraGraphHandle;
import pipe.RequestProcessor;
import pipe.SessionLink;
import pipe.StateAdapter;

import prf.PseudoRandomFunction;

import providers.ScopedProvider;

import quirk.QuirkProvider;

import runtime.ExecutionContext;

import kotlin.sequences.Sequence;
import sequence.SequenceFactory;

import settings.CameraSettings;

import surface.QuirkSurfacePolicy;

import usecase.CameraControlCoordinator;
import usecase.CameraPropertySource;
import usecase.CameraRequestControl;
import usecase.CaptureFlow;
import usecase.DefaultCaptureFlow;
import usecase.ExposureBridge;
import usecase.GraphStateBridge;
import usecase.MeteringBridge;
import usecase.SessionConfigBridge;
import usecase.StateMonitor;
import usecase.SurfaceSessionBridge;
import usecase.ThreadSet;
import usecase.TorchBridge;
import usecase.ZoomBridge;

public final class MultiFactory implements PseudoRandomFunction, ScopedProvider {

    /**
     * Holds the NavGraph, the entry's argument Bundle, the MacThreadLocal, the ChannelState or the
     * ContextHolder, depending on the constructor.
     */
    public final Object primary;
    /**
     * Destination id for entry state, largest tag length in bytes for HMAC, the given value for
     * channels, or the case selector read by get; it stays 0 for the NavGraph constructor.
     */
    public int number;

    /**
     * Entry id, HMAC algorithm name, ChannelSource or CameraComponent; it stays null for the
     * NavGraph constructor.
     */
    public Object secondary;

    /**
     * Node map keyed by destination id, saved-state Bundle, SecretKeySpec, ExecutionContext or the
     * binding set read by get.
     */
    public final Object tertiary;

    /**
     * Captures a back-stack entry in the same four fields the Bundle constructor restores: id,
     * destination id, arguments and saved state.
     */
    public MultiFactory(BackStackEntry entry, int destinationId) {
        this.secondary = entry.id;
        this.number = destinationId;
        EntryState state = entry.entryState;
        this.primary = state.arguments();
        // The empty Bundle has to exist before performSave runs, because performSave writes the
        // entry's saved state into it.
        this.tertiary = BundleFactory.create(Arrays.copyOf(new Pair[0], 0));
        state.savedStateController.performSave((Bundle) this.tertiary);
    }

    /**
     * Searches for destinationId from this graph outward: first its direct nodes, then nested
     * graphs depth-first if searchChildren is set, then up the parent chain. lastVisited names the
     * graph the search just came from, so neither descending nor climbing enters it again. When
     * match is given, only that exact destination under the same parent counts as a hit.
     */
    public NavDestination findDestination(int destinationId, NavDestination lastVisited, NavDestination match, boolean searchChildren) {
        NavDestination graph = (NavGraph) this.primary;
        IntKeyedArray nodes = (IntKeyedArray) this.tertiary;
        NavDestination found = (NavDestination) nodes.get(destinationId);
        // With a required match, a direct hit that differs from it or sits under another parent is
        // dropped, and the wider search continues.
        if (match != null) {
            if (Objects.equals(found, match) && Objects.equals(found.parent, match.parent)) {
                return found;
            }
            found = null;
        } else if (found != null) {
            return found;
        }
        if (searchChildren) {
            // Walks the nodes in sequence order and stops at the first nested graph that returns a
            // result; this graph is passed as lastVisited, so the child does not climb back up
            // into it.
            Iterator iterator = ((Sequence) SequenceFactory.generate(new BankAccountDeleteCoroutine(1, nodes))).iterator();
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                NavDestination child = (NavDestination) iterator.next();
                // Plain destinations and the graph the search came from are skipped, and found is
                // reset so that the loop keeps going.
                if (child instanceof NavGraph && !child.equals(lastVisited)) {
                    found = ((NavGraph) child).impl.findDestination(destinationId, graph, match, true);
                } else {
                    found = null;
                }
            } while (found == null);
        }
        // Nothing was found below, so the search retries from the parent, which skips this graph
        // among its children. Example: id 7 sits in sibling graph B under root R; a search from A
        // climbs to R, passes over A and descends into B. The result is null at the root or when
        // the parent was already visited.
        if (found == null) {
            NavGraph parent = graph.parent;
            if (parent != null && !parent.equals(lastVisited)) {
                NavGraph parentGraph = graph.parent;
                return parentGraph.impl.findDestination(destinationId, graph, match, searchChildren);
            }
            return null;
        }
        return found;
    }

    /**
     * Returns the first outputLength bytes of the HMAC of data under the key given at
     * construction. Example with HMACSHA256 (number 32): a request for 16 returns the first 16
     * digest bytes, while a request for 33 throws.
     */
    @Override
    public byte[] compute(int outputLength, byte[] data) throws InvalidAlgorithmParameterException {
        if (outputLength > this.number) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        // doFinal returns the full digest and also resets the Mac, so the next call on the same
        // thread starts from a clean state.
        Mac mac = (Mac) ((MacThreadLocal) this.primary).get();
        mac.update(data);
        return Arrays.copyOf(((Mac) ((MacThreadLocal) this.primary).get()).doFinal(), outputLength);
    }

    /**
     * Picks the strongest match for a request from ownMatch, the best match among this graph's
     * children, and the parent's match computed with this graph excluded when searchParent is set.
     * Matches are compared by their natural ordering and nulls are dropped; if none remain, the
     * result is null.
     */
    public FragmentSaleInvoicesBinding findBestMatch(FragmentSaleInvoicesBinding ownMatch, ItemFlow request, boolean searchParent, NavDestination excluded) {
        FragmentSaleInvoicesBinding parentMatch;
        NavGraph graph = (NavGraph) this.primary;
        ArrayList matches = new ArrayList();
        Iterator iterator = graph.iterator();
        FragmentSaleInvoicesBinding noMatch = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            NavDestination child = (NavDestination) iterator.next();
            // The excluded destination is skipped; the call up to the parent passes this graph
            // there, so the parent does not recurse back into it.
            FragmentSaleInvoicesBinding childMatch = Objects.equals(child, excluded) ? null : child.matchRequest(request);
            if (childMatch != null) {
                matches.add(childMatch);
            }
        }
        FragmentSaleInvoicesBinding bestChildMatch = (FragmentSaleInvoicesBinding) CollectionsKt.maxOrNull((Iterable<Comparable>) matches);
        NavGraph parent = graph.parent;
        if (parent != null && searchParent && !parent.equals(excluded)) {
            parentMatch = parent.matchRequestExcluding(request, graph);
        } else {
            parentMatch = noMatch;
        }
        return (FragmentSaleInvoicesBinding) CollectionsKt.maxOrNull((Iterable<Comparable>) (List) CollectionsKt.listOfNotNull(new FragmentSaleInvoicesBinding[]{ownMatch, bestChildMatch, parentMatch}));
    }

    /**
     * Builds the camera dependency selected by number from the CameraComponent's providers and the
     * binding set. Several cases obtain other bindings through their providers, so those get calls
     * decide which objects are built first.
     */
    @Override
    public Object get() {
        ContextHolder contextHolder = (ContextHolder) this.primary;
        AddInstallmentBinding bindings = (AddInstallmentBinding) this.tertiary;
        CameraComponent component = (CameraComponent) this.secondary;
        int id = this.number;
        // the id chosen at construction selects which dependency is built
        switch (id) {
            case 0: {
                ThemeResolver graphContext = (ThemeResolver) ((ScopedProvider) bindings.themeResolverProvider).get();
                ThreadSet threads = (ThreadSet) component.threadsProvider.get();
                // The absent binding must supply null; any other value stops construction with
                // ClassCastException.
                if (((ScopedProvider) bindings.absentProvider).get() != null) {
                    throw new ClassCastException();
                }
                SessionConfigBridge sessionConfig = (SessionConfigBridge) ((ScopedProvider) bindings.sessionConfigProvider).get();
                ScopedProvider controlProvider = (ScopedProvider) bindings.controlProvider;
                ScopedProvider sessionLinkProvider = (ScopedProvider) bindings.sessionLinkProvider;
                ScopedProvider listenerProvider = (ScopedProvider) bindings.listenerProvider;
                return new CameraRequestControl(graphContext, threads, sessionConfig, controlProvider, sessionLinkProvider, listenerProvider);
            }
            case 1: {
                GraphModule module = (GraphModule) bindings.graphModule;
                StateAdapter stateAdapter = (StateAdapter) component.stateAdapterProvider.get();
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                }
                // Two callbacks over the same module, told apart by selectors 0 and 1, are handed
                // to the ThemeResolver together with the module's camera graph.
                GraphCallback firstCallback = new GraphCallback(module, 0);
                GraphCallback secondCallback = new GraphCallback(module, 1);
                CameraGraphHandle cameraGraph = module.cameraGraph;
                return new ThemeResolver(firstCallback, stateAdapter, cameraGraph, secondCallback);
            }
            // This id provides no object, so callers receive null.
            case 2:
                return null;
            case 3: {
                ScopedProvider meteringProvider = (ScopedProvider) bindings.meteringProvider;
                ThreadSet threads = (ThreadSet) component.threadsProvider.get();
                return new MeteringBridge(meteringProvider, threads);
            }
            case 4:
                // A new DefaultCaptureFlow is built on each call; settings come from the
                // ContextHolder's config and not from a provider.
                return new DefaultCaptureFlow((ScopedProvider) bindings.listenerProvider, (ScopedProvider) bindings.requestProvider,
                        (ThemeResolver) ((ScopedProvider) bindings.themeResolverProvider).get(), (ScopedProvider) bindings.controlProvider,
                        (ThreadSet) component.threadsProvider.get(), (CameraSettings) contextHolder.config.settings);
            case 5: {
                // Only the chosen provider's get runs, so the flow that is not selected is not
                // built here.
                Provider capturePipelineImplProvider = (ScopedProvider) bindings.captureFlowImplProvider;
                Provider torchCorrectionProvider = (ScopedProvider) bindings.torchCorrectionProvider;
                if (TorchCorrectionFlow.isRequired) {
                    return (CaptureFlow) torchCorrectionProvider.get();
                }
                return (CaptureFlow) capturePipelineImplProvider.get();
            }
            case 6: {
                RequestProcessor processor = (RequestProcessor) ((ScopedProvider) bindings.processorProvider).get();
                TorchBridge torchBridge = (TorchBridge) component.torchBridgeProvider.get();
                StateMonitor stateMonitor = (StateMonitor) component.stateMonitorProvider.get();
                ZoomBridge zoomBridge = (ZoomBridge) component.zoomBridgeProvider.get();
                ThreadSet threads = (ThreadSet) component.threadsProvider.get();
                ExposureBridge exposureBridge = (ExposureBridge) component.exposureBridgeProvider.get();
                QuirkProvider cameraQuirks = (QuirkProvider) component.quirksProvider.get();
                component.contextModule.provide();
                component.zoomCalculatorProvider.get();
                FlashStrategy flashStrategy;
                // With UseTorchAsFlashQuirk present, flash goes through a TorchFlashStrategy that
                // keeps the camera's quirks; otherwise the shared default strategy is used.
                if (cameraQuirks.getQuirks().contains(UseTorchAsFlashQuirk.class)) {
                    TorchFlashStrategy torchFlash = new TorchFlashStrategy();
                    flashStrategy = torchFlash;
                    torchFlash.quirks = cameraQuirks;
                    TaskFunction initializer = new TaskFunction(16, flashStrategy);
                    new LazyValue(initializer);
                } else {
                    flashStrategy = CaptureDefaults.defaultFlash;
                }
                CameraPropertySource properties = (CameraPropertySource) component.propertiesProvider.get();
                ScopedProvider requestProvider = (ScopedProvider) bindings.requestProvider;
                ThemeResolver graphContext = (ThemeResolver) ((ScopedProvider) bindings.themeResolverProvider).get();
                // The graph context is obtained last, after the flash strategy has been settled.
                return new CameraControlCoordinator(processor, torchBridge, stateMonitor, zoomBridge, threads, exposureBridge, flashStrategy, properties, requestProvider, graphContext);
            }
            case 7: {
                CameraPropertySource properties = (CameraPropertySource) component.propertiesProvider.get();
                ((ScopedProvider) bindings.themeResolverProvider).get();
                component.zslControlProvider.get();
                component.threadsProvider.get();
                component.stateSource();
                // The processor is returned only after validate has returned for the camera's
                // metadata.
                RequestProcessor processor = new RequestProcessor();
                CameraMetadataInfo metadata = properties.metadata;
                CameraMetadataInfoCompanion.validate(metadata);
                return processor;
            }
            case 8: {
                ThemeResolver graphContext = (ThemeResolver) ((ScopedProvider) bindings.themeResolverProvider).get();
                GraphStateSource stateSource = component.stateSource();
                return new GraphStateBridge(graphContext, stateSource);
            }
            case 9:
                return new TorchCorrectionFlow((CameraPropertySource) component.propertiesProvider.get(), (ScopedProvider) bindings.captureFlowImplProvider,
                        (ThreadSet) component.threadsProvider.get(), (StateMonitor) component.stateMonitorProvider.get());
            case 10: {
                ThreadSet threads = (ThreadSet) component.threadsProvider.get();
                ConfigHandle sessionHandle = (ConfigHandle) contextHolder.config.sessionHandle;
                NullChecks.checkPresent(sessionHandle);
                QuirkProvider cameraQuirks = (QuirkProvider) component.quirksProvider.get();
                ProgressCoroutine quirks = cameraQuirks.getQuirks();
                // Any one of the three quirks selects QuirkSurfacePolicy; the default policy
                // applies only when none of them is present.
                SurfacePolicy surfacePolicy = !quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                        && !quirks.contains(PreviewOrientationIncorrectQuirk.class) && !quirks.contains(TextureViewIsClosedQuirk.class)
                        ? CaptureDefaults.defaultSurfacePolicy : new QuirkSurfacePolicy();
                SessionLink sessionLink = (SessionLink) ((ScopedProvider) bindings.sessionLinkProvider).get();
                return new SurfaceSessionBridge(threads, sessionHandle, surfacePolicy, sessionLink);
            }
            case 11:
                // Hands out the module's existing graph state instead of building a new object.
                return ((GraphModule) bindings.graphModule).graphState;
            default:
                // Ids outside 0 to 11 have no dependency and raise AssertionError carrying the id.
                throw new AssertionError(id);
        }
    }

    /**
     * Lookup form: the node map starts from an IntKeyedArray created with 0, and number and
     * secondary keep their default values.
     */
    public MultiFactory(NavGraph navGraph) {
        this.primary = navGraph;
        this.tertiary = new IntKeyedArray(0);
    }

    public MultiFactory(Bundle bundle) {
        // Restores an entry from the nav-entry-state keys; id, args and saved-state are required,
        // and destination-id is read through BundleReader.
        String string = bundle.getString("nav-entry-state:id");
        if (string != null) {
            this.secondary = string;
            this.number = BundleReader.readInt(bundle, "nav-entry-state:destination-id");
            Bundle args = bundle.getBundle("nav-entry-state:args");
            if (args != null) {
                this.primary = args;
                Bundle savedState = bundle.getBundle("nav-entry-state:saved-state");
                if (savedState != null) {
                    this.tertiary = savedState;
                } else {
                    MissingKeys.fail("nav-entry-state:saved-state");
                    // If MissingKeys.fail returns, throw null raises NullPointerException, so no
                    // instance is ever built with a key missing.
                    throw null;
                }
            } else {
                MissingKeys.fail("nav-entry-state:args");
                throw null;
            }
        } else {
            MissingKeys.fail("nav-entry-state:id");
            throw null;
        }
    }

    public MultiFactory(String algorithm, SecretKeySpec keySpec) throws GeneralSecurityException {
        // The holder is created first, but its get runs only at the end, after algorithm, key and
        // number have all been set.
        this.primary = new MacThreadLocal(this);
        int index = 2;
        // While StringUtils.isCompatible(2) is false, no HMAC instance can be built.
        if (!StringUtils.isCompatible(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        this.secondary = algorithm;
        this.tertiary = keySpec;
        // Keys shorter than 16 bytes are refused whatever the algorithm.
        if (keySpec.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
        }
        // Maps each accepted name to an index, and the names must match in exactly this case.
        // HMACSHA256 keeps the initial 2, HMACSHA384 becomes 3 and so allows tags of up to 48
        // bytes. A name such as HmacSHA256 becomes -1 and is rejected by the next switch.
        switch (algorithm) {
            case "HMACSHA1":
                index = 0;
                break;
            case "HMACSHA224":
                index = 1;
                break;
            case "HMACSHA256":
                break;
            case "HMACSHA384":
                index = 3;
                break;
            case "HMACSHA512":
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        // the largest tag the algorithm can produce, in bytes
        switch (index) {
            case 0:
                this.number = 20;
                break;
            case 1:
                this.number = 28;
                break;
            case 2:
                this.number = 32;
                break;
            case 3:
                this.number = 48;
                break;
            case 4:
                this.number = 64;
                break;
            default:
                throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm));
        }
        // initialises the Mac for the current thread
        ((MacThreadLocal) this.primary).get();
    }

    /**
     * Channel form: keeps the given value together with its source, state and execution context.
     */
    public MultiFactory(int value, ChannelSource source, ChannelState state, ExecutionContext context) {
        this.primary = state;
        this.number = value;
        this.secondary = source;
        this.tertiary = context;
    }

    /**
     * Factory form for get: an instance made with id 4, for example, builds a fresh
     * DefaultCaptureFlow on every call.
     */
    public MultiFactory(ContextHolder contextHolder, CameraComponent component, AddInstallmentBinding bindings, int id) {
        this.primary = contextHolder;
        this.secondary = component;
        this.tertiary = bindings;
        this.number = id;
    }
}
