package com.caldeto.services;

import com.caldeto.ui.android.CaldeToUI;

import java.net.URI;

import net.zalvanor.common.LinkUtils;

/**
 * Every URI is built by string concatenation on a root from CaldeToUI.env, so a root ending in
 * '/' would produce "//" in the paths.
 */
public class ServerURIService {

    public URI getDataServerRootURI() {
        return CaldeToUI.env.dataServer;
    }

    public URI getWebReportServerRootURI() {
        return CaldeToUI.env.webReportServer;
    }


    public URI getAccountURI() {
        // The root is read from CaldeToUI.env on every call and never cached.
        return URI.create(getDataServerRootURI() + "/account");
    }

    public URI getDeleteAccountURI() {
        return URI.create(getDataServerRootURI() + "/account7743268");
    }

    public URI getPatchAccountURI(String id) {
        return URI.create(getDataServerRootURI() + "/account/" + id);
    }

    /**
     * Joins toString() of each argument with '/'. For example, ("match", 42) gives root +
     * "/match/42", and no arguments gives the root alone. Segments are not escaped: a null
     * argument throws NullPointerException, and characters illegal in a URI make URI.create throw
     * IllegalArgumentException.
     */
    public URI getServiceURI(Object... args) {

        StringBuilder uri = new StringBuilder(getDataServerRootURI().toString());

        for (Object segment : args) {
            uri.append("/").append(segment.toString());
        }
        return URI.create(uri.toString());
    }

    // ---------------------------- TABLEAU DATA SERVER RELATED --------------------------
    public URI getTableauServerRootURI() {
        return CaldeToUI.env.tableauServer;
    }

    /**
     * Follows the same joining rules as getServiceURI, but on the tableau root.
     */
    public URI getTableauServiceURI(Object... args) {

        StringBuilder uri = new StringBuilder(getTableauServerRootURI().toString());

        for (Object segment : args) {
            uri.append("/").append(segment.toString());
        }
        return URI.create(uri.toString());
    }


    /**
     * returns entry point URI for tableau support
     */
    public URI getTableauPanelsEndpointURI() {
        return getTableauServiceURI("panels");
    }

    /**
     * returns URI used for acquiring panel with the id
     *
     * @param panelID - encoded id of the panel
     */
    public URI getTableauAquirePanelEndpointURI(final String panelID) {
        return getTableauServiceURI("panels", panelID, "acquire");
    }

    /**
     * returns URI used for releasing panel with the id
     *
     * @param panelID - encoded id of the panel
     */
    public URI getTableauReleasePanelEndpointURI(final String panelID) {
        return getTableauServiceURI("panels", panelID, "release");
    }

    /**
     * returns URI used for retrieving current score of the match
     *
     * @param matchID - encoded id of the match score
     */
    public URI getTableauScoreEndpointURI(final String matchID) {
        return getTableauServiceURI("score", matchID);
    }

    /**
     * returns URI used for retrieving tableau html page
     *
     * @param matchID - encoded id of the match score
     */
    public URI getTableauWebTickerEndpointURI(final String matchID) {
        return getTableauServiceURI("tableau", matchID);
    }

    /**
     * returns URI used for retrieving tableau html page
     *
     * @param matchID - encoded id of the match score
     */
    public URI getTableauWebTickerStaticEndpointURI(final String matchID) {
        return getTableauServiceURI("tableau", matchID);
    }

    /**
     * returns URI used for retrieving the simple variant of the tableau html page
     *
     * @param matchID - encoded id of the match score
     */
    public URI getTableauWebTickerStaticEndpointURISimple(final String matchID) {
        // "?simple" is a bare query key with no value, added after the path.
        return URI.create(getTableauServiceURI("tableau", matchID).toString() + "?simple");
    }


    /**
     * returns web report URI
     *
     * @param matchID - raw id of the match, encoded into the link
     */
    public URI getMatchWebReportURI(final Long matchID) {
        // Unlike the tableau methods, this one takes a raw id and encodes it itself with
        // LinkUtils.
        return URI.create(getWebReportServerRootURI() + "/report/" + LinkUtils.encodeEntityID(matchID));
    }


}
