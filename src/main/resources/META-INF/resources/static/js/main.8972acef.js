/*! For license information please see main.8972acef.js.LICENSE.txt */
// Lists the references; for the chosen one, its entries and its log.
const API = '/api/v1/trees';
const ICONS = { ICEBERG_TABLE: '/iceberg.png', DELTA_LAKE_TABLE: '/delta.png' };

async function get(path) {
  const response = await fetch(API + path);
  if (!response.ok) throw new Error(`GET ${API}${path}: ${response.status}`);
  return response.json();
}

function item(list, icon, ...texts) {
  const li = document.createElement('li');
  if (icon) li.appendChild(Object.assign(document.createElement('img'), { src: icon, alt: '' }));
  texts.forEach(([text, cls]) => li.appendChild(Object.assign(document.createElement('span'), { textContent: text, className: cls || '' })));
  document.getElementById(list).appendChild(li);
  return li;
}

function fail(e) {
  document.getElementById('error').textContent = e.message;
}

async function show(ref, li) {
  document.querySelectorAll('#refs li').forEach(l => l.classList.toggle('selected', l === li));
  document.querySelectorAll('.ref').forEach(s => { s.textContent = ref.name; });
  ['entries', 'log'].forEach(id => { document.getElementById(id).textContent = ''; });
  const name = '/tree/' + encodeURIComponent(ref.name);
  try {
    const [entries, log] = await Promise.all([get(name + '/entries'), get(name + '/log')]);
    entries.entries.forEach(e => item('entries', ICONS[e.type], [e.key.elements.join('.')]));
    log.logEntries.forEach(e => item('log', null, [e.commitMeta.message + ' '],
      [(e.commitMeta.author || '') + ' '], [(e.commitMeta.hash || '').slice(0, 12), 'hash']));
  } catch (e) {
    fail(e);
  }
}

get('').then(refs => refs.forEach((ref, i) => {
  const li = item('refs', '/branchIcon.svg', [ref.name + ' '], [(ref.hash || '').slice(0, 12), 'hash']);
  li.onclick = () => show(ref, li);
  if (i === 0) show(ref, li);
})).catch(fail).finally(() => document.getElementById('spinner').remove());
