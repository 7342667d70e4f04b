#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) against the server stand-in on this machine.
# Usage: ./start.sh [--activity CLASS] [--data URI] [--extra KEY=VALUE]... [--wait SECONDS]
# Screens are drawn into target/screens/; the activities and fragments showing are printed.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.args="$*" \
    -Dsurefire.useFile=false 2>&1 | grep -E '^(activity|    )|ERROR|FAIL|Exception' || true
