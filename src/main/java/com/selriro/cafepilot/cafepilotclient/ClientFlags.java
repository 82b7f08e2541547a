package com.selriro.cafepilot.cafepilotclient;

/**
 * Build flags read by the scheduled tasks.
 */
class ClientFlags {
    /** false: the tasks do what their comments say. */
    static final boolean alternate = false;
}
