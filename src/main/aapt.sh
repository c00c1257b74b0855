#!/usr/bin/env bash
# Unpacks the aar dependencies into the class folders and makes R and the resource apk with aapt.
# Arguments: project dir, build dir, framework-res.apk.
set -euo pipefail
base=$1; build=$2; framework=$3
sources=(); packages=()

unpack() { # aar, class folder
    local name dir
    name=$(basename "$1" .aar); dir=$build/aar/$name
    rm -rf "$dir"; mkdir -p "$dir" "$2"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    rm -rf "$2/module-info.class" "$2/META-INF/versions"
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        sources+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in "$build"/aars/main/*.aar; do unpack "$aar" "$build/classes"; done
for aar in "$build"/aars/test/*.aar; do
    [ -f "$build/aars/main/$(basename "$aar")" ] || unpack "$aar" "$build/test-classes"
done

mkdir -p "$build/generated-sources/aapt"; rm -f "$build/resources.ap_"
aapt package -f -x -M "$base/src/main/aapt-compat/AndroidManifest.xml" -S "$base/src/main/aapt-compat/res" \
    -F "$build/android-compat.apk"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${sources[@]}" -I "$build/android-compat.apk" -I "$framework" -m -J "$build/generated-sources/aapt" \
    --extra-packages "$extra" -F "$build/resources.ap_" 2>&1 | grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' || true
[ -f "$build/resources.ap_" ]
