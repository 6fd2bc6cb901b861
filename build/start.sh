#!/usr/bin/env bash
# Starts the app: builds it, starts the panel stand-in with its sample data on PORT (8080, the
# app's default panel address), and starts the app under Robolectric from its launcher intent,
# printing what the first screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8080}
java stubs/panel/PanelServer.java "$port" stubs/panel/panel-data.txt &
panel=$!
trap 'kill $panel' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dpanel.url="http://127.0.0.1:$port"
