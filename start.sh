#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) against the server stand-in on this machine.
# Usage: ./start.sh [--activity CLASS] [--data URI] [--extra KEY=VALUE]... [--wait SECONDS]
# STANDIN_PORT=N runs the server stand-in on another port.
# APP_VIEWS=true also prints each screen's view tree as text.
# Screens are drawn into target/screens/; the activities and fragments showing are printed.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
mvn -B -q test -Dtest=AppStart -Dstandin.port="${STANDIN_PORT:-18089}" -Dsurefire.failIfNoSpecifiedTests=false -Dapp.args="$*" -Dapp.views="${APP_VIEWS:-false}" \
    -Dsurefire.useFile=false > target/start.log 2>&1 || true
# The full log (the app's own logging included) stays in target/start.log.
grep -E '^(activity|    )|ERROR|FAIL' target/start.log || true
